// Stand-in for the parkingwang plate keyboard (small replacement): told of every change of the plate.
package com.parkingwang.keyboard;

public interface KeyboardListener {
    void onChanged(String number, boolean isCompleted);

    void onCompleted(String number, boolean isAutoCompleted);
}
