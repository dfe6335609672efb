// Stand-in for React Native's PackageList, which its Gradle plugin writes from the autolinked npm
// packages: here the one package that the host names, CodePush.
package com.facebook.react;

import android.app.Application;

import com.microsoft.codepush.react.CodePush;

import java.util.ArrayList;
import java.util.List;

public class PackageList {
    public PackageList(Application application) {
    }

    public List<ReactPackage> getPackages() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new CodePush());
        return packages;
    }
}
