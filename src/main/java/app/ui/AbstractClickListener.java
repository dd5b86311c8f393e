/*
 * Abstract base class that leaves onClick for subclasses to implement, for Android view clicks.
 */
package app.ui;

import android.view.View;

public abstract class AbstractClickListener implements View.OnClickListener {

}
