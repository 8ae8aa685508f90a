// Stand-in for the app framework's module base: the host creates a module and runs its onCreate
// once, at start.
package cn.brivovia.genericframework.module;

public abstract class d {
    public void onCreate() {
    }
}
