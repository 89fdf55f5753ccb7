package fragmentcontext;

import android.content.Context;

import checks.Preconditions;

import app.entrypoint.EntryPointResolver;

import flags.FlagIterator;
import flags.FlagSet;

public final class ContextFixFlag {
    /**
     * Reads the bound flag value; at most one binding is allowed.
     */
    public static boolean isFragmentContextFixDisabled(Context context) {
        FlagSet flags = EntryPointResolver.resolve(context, ContextFixFlag.FlagProvider.class).getFlags();
        Preconditions.checkState(flags.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        if (flags.isEmpty()) {
            // With no binding, this returns true, so the fix counts as disabled by default.
            return true;
        }
        return (Boolean) ((FlagIterator) flags.iterator()).next();
    }

    public interface FlagProvider {
        FlagSet getFlags();
    }
}
