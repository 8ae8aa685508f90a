// Stand-in for the app framework's notification receiver.
package cn.brivovia.genericframework.basic;

public interface INotify {
    void onNotify(Notification notification);
}
