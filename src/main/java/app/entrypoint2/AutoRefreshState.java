package app.entrypoint2;

import androidx.lifecycle.w0_2;

public final class AutoRefreshState extends w0_2 {
	/**
	 * Starts true until some caller clears it.
	 */
	public boolean autoRefresh = true;
}
