/*
 * Accepts a file only when its whole name, not its path, matches the pattern; CpuThreadPool uses
 * it to count cpu entries.
 */
package app.executor;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class NameMatchFilter implements FileFilter
{
    public final Pattern pattern;

    public NameMatchFilter(final Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public final boolean accept(final File pathname) {
        return pattern.matcher(pathname.getName()).matches();
    }
}
