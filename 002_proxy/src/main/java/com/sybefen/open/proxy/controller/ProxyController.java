/*
 * Serves three endpoints: a version query that returns the injected project.version, a hello check
 * that returns an empty success result, and a download that streams the file named by the
 * groovy.path property. The download resolves that path through Spring's ResourceUtils, sets
 * binary attachment headers and then copies the file in 1 KB chunks.
 */
package com.sybefen.open.proxy.controller;

import com.sybefen.open.proxy.result.Result;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

import org.apache.groovy.parser.antlr4.util.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.ResourceUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/** @ClassName ProxyController
*@Description 下载groovy脚本入口
**/
public class ProxyController {

	private static final Logger log = LoggerFactory.getLogger(ProxyController.class);


	@Value("${project.version}")
    private String projectVersion;

	@Value("${groovy.path}")
	private String groovyScript;

	@RequestMapping(value="/queryVersion")
	public @ResponseBody Result<String> queryVersion(){
		return Result.newSuccess(projectVersion);
	}

	@RequestMapping(value="/hello")
	public @ResponseBody Result<String> hello(){
		return Result.newSuccess();
	}
	
	@RequestMapping(value = "/downloadScript")
	public @ResponseBody void downloadScript(HttpServletResponse response) throws FileNotFoundException {
		// An unset or empty path answers 404 without touching the file system.
		if(StringUtils.isEmpty(groovyScript)){
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		// getFile throws FileNotFoundException for a missing location. That call sits outside the
		// try below, so the exception leaves the method.
		File file = ResourceUtils.getFile(groovyScript);

		// reset clears any headers or buffered body written earlier, so that only the download
		// headers below go out.
		response.reset();
		response.setContentType("application/octet-stream");
		response.setCharacterEncoding("utf-8");
		response.setContentLength((int) file.length());
		// The file name sent is the configured path string exactly as given, including any
		// location prefix.
		response.setHeader("Content-Disposition","attachment;filename="+groovyScript);
		try(BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file))){
			byte[] buff = new byte[1024];
			OutputStream outputStream = response.getOutputStream();
			int i = 0;
			// read returns the number of bytes filled, which can be under 1024 on the last chunk,
			// so only that many are written. It returns -1 at the end of the file.
			while ((i =bis.read(buff) ) != -1){
				outputStream.write(buff, 0, i);
				outputStream.flush();
			}
		} catch (IOException e) {
			log.error("downloadScript error: {}",e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}
	
}
