package com.lorvaria.cleaner;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of ARouter under Robolectric: there are no dex files to scan, so the route classes
 * of a package are listed from the class path instead.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class ShadowARouterClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> classNames = new HashSet<>();
        for (URL url : Collections.list(ShadowARouterClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/')))) {
            for (String name : new File(url.toURI()).list()) {
                if (name.endsWith(".class")) {
                    classNames.add(packageName + "." + name.substring(0, name.length() - 6));
                }
            }
        }
        return classNames;
    }
}
