/*
 * ViewModel holding an auto-refresh flag that starts true for each new instance.
 */
package app.entrypoint2;

import androidx.lifecycle.ViewModel;

public final class AutoRefreshState extends ViewModel {
	public boolean autoRefresh = true;
}
