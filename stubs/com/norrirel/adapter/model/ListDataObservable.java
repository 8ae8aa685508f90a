// Stand-in for the UI kit's change notifier of a list model.
package com.norrirel.adapter.model;

import android.database.DataSetObservable;

public class ListDataObservable extends DataSetObservable {
}
