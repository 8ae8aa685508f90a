// Stand-in for the app framework's listener of an asynchronous message's result.
package cn.brivovia.genericframework.basic;

import android.os.Bundle;

public interface IResultListener {
    void onResult(Bundle result);
}
