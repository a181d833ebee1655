/*
 * Keeps an ordered list of device id strings with membership, add, remove and last-entry helpers.
 * ListenerBase uses it for Senders and Children, and updateState treats the last Senders entry as
 * the accepted sender.
 */
package com.pelverex.fitnessheartrate;

import androidx.annotation.Keep;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class DevicesListener extends BaseListener<List<String>> {

    public DevicesListener(List<String> value) {
        super(value);
    }

    @Keep
    @Override
    public void OnDataChange() {}

    public boolean isEmpty() {
        return value.isEmpty();
    }

    // Matching uses equals on each stored entry, so a null item is never found.
    public boolean contains(String item) {
        for (String existing : this.value) {
            if (existing.equals(item)) {
                return true;
            }
        }

        return false;
    }

    public void add(String item) {
        this.value.add(item);
        this.Set(this.value);
    }

    // Only the first equal entry is removed, and the method returns at once, so the for-each never
    // goes on after the list has changed.
    public void remove(String item) {
        for (String existing : this.value) {
            if (existing.equals(item)) {
                this.value.remove(existing);
                this.Set(this.value);
                return;
            }
        }
    }

    // This throws IndexOutOfBoundsException on an empty list, so callers check isEmpty first, as
    // isLast and updateState do.
    public final String getLast() {
        return this.value.get(this.value.size() - 1);
    }

    public boolean isLast(String item) {
        return !this.isEmpty() && this.getLast().equals(item);
    }

    public void removeLast() {
        if (this.isEmpty()) {
            return;
        }

        this.value.remove(this.value.size() - 1);
    }

    // This is true only when this list holds exactly one entry and the other list contains it: [a]
    // against [b, a] gives true, while [a, b] gives false.
    public boolean hasSoleMatch(DevicesListener devices) {
        return this.value.size() == 1 && devices.contains(this.value.get(0));
    }
}
