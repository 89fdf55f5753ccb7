/*
 * Looks up the Boolean flags bound through FlagProvider for the given context and reports the
 * single value, failing when more than one is bound.
 */
package fragmentcontext;

import android.content.Context;

import dagger.hilt.internal.Preconditions;

import app.entrypoint.EntryPointResolver;

import java.util.Iterator;
import java.util.Set;

public final class ContextFixFlag {
    public static boolean isFragmentContextFixDisabled(Context context) {
        Set<Boolean> flags = EntryPointResolver.resolve(context, ContextFixFlag.FlagProvider.class).getFlags();
        Preconditions.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        if (flags.isEmpty()) {
            // With no flag bound, the fix counts as disabled.
            return true;
        }
        return (Boolean) ((Iterator) flags.iterator()).next();
    }

    public interface FlagProvider {
        Set<Boolean> getFlags();
    }
}
