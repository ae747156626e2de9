/*
 * A Robolectric shadow of DexFile whose entries() lists the class names in the ARouter routes
 * package found on the test class path. The constructor and close do nothing, and loadDex only
 * wraps the path in a new DexFile. As a result, entries() works from the class loader's resources
 * rather than from any dex content.
 */
package com.gb.android;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

/** Stand-in for the device's dex loader: lists ARouter's generated route classes from the class path (registered in robolectric.properties). */
@Implements(DexFile.class)
public class ShadowDexFileForARouter extends ShadowDexFile {
    /**
     * The package scanned for route classes; only its direct members are listed.
     */
    static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";

    @Implementation
    protected void __constructor__(String fileName) {}

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() {
        // LinkedHashSet drops a class found in more than one class-path root and keeps the order
        // in which names were first found.
        Set<String> names = new LinkedHashSet<>();
        String dir = ROUTES_PACKAGE.replace('.', '/');
        try {
            Enumeration<URL> urls = ShadowDexFileForARouter.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    // Directory roots are URL-decoded so that escaped characters such as spaces
                    // resolve; listFiles gives null for an unreadable path, which is skipped.
                    File[] files = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8)).listFiles();
                    if (files == null) continue;
                    for (File f : files) {
                        String n = f.getName();
                        // Cutting six characters removes .class, so Foo.class becomes
                        // ROUTES_PACKAGE.Foo.
                        if (n.endsWith(".class")) names.add(ROUTES_PACKAGE + "." + n.substring(0, n.length() - 6));
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        // Jar entries must sit directly in the routes directory; any further slash
                        // after the prefix marks a subpackage, which is excluded.
                        if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0)
                            names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        } catch (IOException e) {
            // A root that cannot be read is rethrown unchecked, because entries() declares no
            // IOException.
            throw new RuntimeException(e);
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {}
}
