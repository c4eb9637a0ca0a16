// Stand-in for Android-PickerView (small replacement): callback of the options picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Called when the user confirms; options2/options3 are 0 (one-level lists only). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
