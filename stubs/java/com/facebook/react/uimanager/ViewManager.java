// Stand-in for React Native's ViewManager (see ReactInstanceManager): a native view that JS may place.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
