/*
 * ImageButton that remembers the last visibility requested through its public setVisibility. The
 * internal method with fromUser false changes what is shown without overwriting that remembered
 * value.
 */
package app.ui;

import android.widget.ImageButton;

public class UserVisibilityButton extends ImageButton {
    public int userVisibility;

    /**
     * Always applies the visibility, but records it in userVisibility only when fromUser is true.
     */
    public final void setVisibilityInternal(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if (fromUser) {
            userVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return userVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

    protected UserVisibilityButton() {
        super(null);
    }
}
