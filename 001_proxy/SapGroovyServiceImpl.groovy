import com.sap.conn.jco.JCoDestination
import com.sap.conn.jco.JCoDestinationManager
import com.sap.conn.jco.JCoFunction
import com.sap.conn.jco.JCoMetaData
import com.sap.conn.jco.JCoParameterList
import com.sap.conn.jco.JCoTable
import com.sap.conn.jco.ext.DestinationDataProvider
import com.sybefen.open.proxy.SAPMetaDetailResult
import com.sybefen.open.proxy.SapFunctionParamsArg
import com.sybefen.open.proxy.SapPropertiesArg
import com.sybefen.open.proxy.constants.ResultEnum
import com.sybefen.open.proxy.result.Result
import com.sybefen.open.proxy.result.SapMetaDataResult
import com.sybefen.open.proxy.result.SapResult
import com.sybefen.open.proxy.service.SapGroovyService

/**
 * sap代理脚本：用SAP JCo 3调用RFC函数，由GroovyServiceImpl编译（sapjco3.jar放在targetUrl目录）
 */
class SapGroovyServiceImpl implements SapGroovyService {

    private static final String DESTINATION_NAME = "SAP_PROXY"

    @Override
    Result<Void> connectSap(SapPropertiesArg propArg) {
        getDestination(propArg).ping()
        return Result.newSuccess()
    }

    @Override
    Result<SapMetaDataResult> executeMeta(String functionName, SapPropertiesArg propArg) {
        if (!functionName) {
            return Result.newError(ResultEnum.SAP_RFC_FUNCTION_NAME_IS_NULL)
        }
        JCoFunction function = getDestination(propArg).getRepository().getFunction(functionName)
        if (function == null) {
            return Result.newError(ResultEnum.SAP_RFC_FUNCTION_IS_ERROR)
        }
        SapMetaDataResult result = new SapMetaDataResult()
        result.setImportParams(toDetails(function.getImportParameterList()))
        result.setExportParams(toDetails(function.getExportParameterList()))
        result.setTableParams(toDetails(function.getTableParameterList()))
        return Result.newSuccess(result)
    }

    @Override
    Result<SapResult> executeRfcMethod(SapFunctionParamsArg arg, SapPropertiesArg propArg) {
        if (!arg.getFunctionName()) {
            return Result.newError(ResultEnum.SAP_RFC_FUNCTION_NAME_IS_NULL)
        }
        JCoDestination destination = getDestination(propArg)
        JCoFunction function = destination.getRepository().getFunction(arg.getFunctionName())
        if (function == null) {
            return Result.newError(ResultEnum.SAP_RFC_FUNCTION_IS_ERROR)
        }
        arg.getImportParam()?.each { name, value -> function.getImportParameterList().setValue(name, value) }
        function.execute(destination)

        Map<String, Object> exportParamsData = [:]
        arg.getExportParam()?.each {
            exportParamsData[it.getApi_name()] = function.getExportParameterList().getValue(it.getApi_name())
        }
        Map<String, List<Map<String, Object>>> tableData = [:]
        arg.getTableParam()?.each {
            tableData[it.getApi_name()] = toRows(function.getTableParameterList().getTable(it.getApi_name()))
        }
        SapResult result = new SapResult()
        result.setExportParamsData(exportParamsData)
        result.setTableData(tableData)
        if (arg.getObjAPIName()) {
            SapResult.StandardObjectData objectData = new SapResult.StandardObjectData()
            objectData.setObjAPIName(arg.getObjAPIName())
            objectData.setMasterFieldVal(exportParamsData)
            objectData.getDetailFieldVals().putAll(tableData)
            result.setStandardObjectDatas([objectData])
        }
        return Result.newSuccess(result)
    }

    private static JCoDestination getDestination(SapPropertiesArg propArg) {
        propArg.validParams()
        Properties properties = new Properties()
        properties.setProperty(DestinationDataProvider.JCO_ASHOST, propArg.getJCO_ASHOST())
        properties.setProperty(DestinationDataProvider.JCO_SYSNR, propArg.getJCO_SYSNR())
        properties.setProperty(DestinationDataProvider.JCO_CLIENT, propArg.getJCO_CLIENT())
        properties.setProperty(DestinationDataProvider.JCO_USER, propArg.getJCO_USER())
        properties.setProperty(DestinationDataProvider.JCO_PASSWD, propArg.getJCO_PASSWD())
        properties.setProperty(DestinationDataProvider.JCO_LANG, propArg.getJCO_LANG())
        properties.setProperty(DestinationDataProvider.JCO_POOL_CAPACITY, propArg.getJCO_POOL_CAPACITY())
        properties.setProperty(DestinationDataProvider.JCO_PEAK_LIMIT, propArg.getJCO_PEAK_LIMIT())
        // JCo读取工作目录下的 DESTINATION_NAME.jcoDestination 文件
        new File(DESTINATION_NAME + ".jcoDestination").withOutputStream { properties.store(it, null) }
        return JCoDestinationManager.getDestination(DESTINATION_NAME)
    }

    private static List<SAPMetaDetailResult> toDetails(JCoParameterList parameterList) {
        return parameterList == null ? [] : toFields(parameterList.getMetaData())
    }

    private static List<SAPMetaDetailResult> toFields(JCoMetaData metaData) {
        return (0..<metaData.getFieldCount()).collect { int i ->
            SAPMetaDetailResult detail = new SAPMetaDetailResult()
            detail.setField_api_name(metaData.getName(i))
            detail.setField_label(metaData.getDescription(i))
            detail.setField_type(metaData.getTypeAsString(i))
            detail.setFields(metaData.isTable(i) ? toFields(metaData.getRecordMetaData(i)) : null)
            return detail
        }
    }

    private static List<Map<String, Object>> toRows(JCoTable table) {
        JCoMetaData metaData = table.getMetaData()
        return (0..<table.getNumRows()).collect { int row ->
            table.setRow(row)
            return (0..<metaData.getFieldCount()).collectEntries { int i -> [metaData.getName(i), table.getValue(metaData.getName(i))] }
        }
    }
}
