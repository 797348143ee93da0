/*
 * Builds GroovyServiceImpl without Spring, points both paths at a temporary folder and reloads
 * twice: a compiling class gives s106240000, an unclosed class body gives s106260000.
 */
package com.sybefen.open.proxy.service.impl;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;

class GroovyServiceImplTest {

    @Test
    void reloadGroovyFailsWhenScriptDoesNotCompile(@TempDir Path dir) throws Exception {
        GroovyServiceImpl groovyService = new GroovyServiceImpl();
        // The test shares GroovyServiceImpl's package so it can assign these fields directly.
        groovyService.targetUrl = dir.toString();
        groovyService.groovyPath = dir.resolve("Script.groovy").toString();
        Files.write(dir.resolve("Script.groovy"), "class Ok {}".getBytes());
        assertEquals("s106240000", groovyService.reloadGroovy(Object.class).getErrCode());
        Files.write(dir.resolve("Script.groovy"), "class Broken {".getBytes());
        assertEquals("s106260000", groovyService.reloadGroovy(Object.class).getErrCode());
    }
}
