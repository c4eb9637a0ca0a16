// Stand-in for the parkingwang plate keyboard's settings (small replacement): the listener, and the
// plate type (ordinary / new-energy), switched by the button given to the NumberTypeListener.
package com.parkingwang.keyboard;

import android.view.View;

import com.parkingwang.keyboard.view.InputView;

public class KeyboardSettings {
    KeyboardListener keyboardListener;
    InputView inputView;
    Runnable onTypeChanged;
    private NumberTypeListener numberTypeListener;
    private boolean numberTypeEnabled = true;
    private boolean energy;

    public void setKeyboardListener(KeyboardListener listener) { keyboardListener = listener; }

    /** Whether the plate type may be switched. */
    public void setNumberTypeEnabled(boolean enabled) { numberTypeEnabled = enabled; }

    /** Sets the plate type: true is new-energy (8 characters). */
    public void setEnergyTypeEnabled(boolean newEnergy) { setEnergy(newEnergy); }

    /** A click on the listener's button flips the plate type and calls it back. */
    public void setNumberTypeListener(final NumberTypeListener listener) {
        numberTypeListener = listener;
        if (listener.button != null) {
            listener.button.setOnClickListener(v -> {
                if (numberTypeEnabled) {
                    setEnergy(!energy);
                }
            });
        }
    }

    boolean isEnergy() { return energy; }

    private void setEnergy(boolean newEnergy) {
        boolean changed = newEnergy != energy;
        energy = newEnergy;
        if (inputView != null) {
            inputView.setNewEnergy(newEnergy);
        }
        if (onTypeChanged != null) {
            onTypeChanged.run();
        }
        if (changed && numberTypeListener != null) {
            numberTypeListener.onNumberTypeChanged(newEnergy);
        }
    }

    public abstract static class NumberTypeListener {
        final View button;

        public NumberTypeListener(View button) { this.button = button; }

        public abstract void onNumberTypeChanged(boolean isNewEnergy);
    }
}
