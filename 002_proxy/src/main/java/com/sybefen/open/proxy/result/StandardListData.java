package com.sybefen.open.proxy.result;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 标准多个对象
 */
@Data
public class StandardListData {
    /**
     * 数据总数
     */
    private Integer totalNum = 0;
    /**
     * 标准数据
     */
    private List<StandardData> dataList = new ArrayList<>(0);
    /**
     * 数据最大时间戳
     */
    private Long maxTime;
    /**
     * 最大顺序号
     */
    private String maxId;
}
