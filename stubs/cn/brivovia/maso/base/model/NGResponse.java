// Stand-in for the maso RPC library's response envelope: the JSON body is {"result": {"state": .., "data": ..}}.
package cn.brivovia.maso.base.model;

public class NGResponse<T> {
    public T result;
}
