// Stand-in for the maso RPC library's response state: a code, 200 on success, and the server's message.
package cn.brivovia.maso.base.model;

public class NGState {
    public static final int SUCCESS = 200;

    public int code;
    public String msg;

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
