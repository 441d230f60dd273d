package comparators;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name.
 */
public final class NameComparator {
    public static final Comparator<File> DEFAULT = Comparator.comparing(File::getName);

    private NameComparator() {
    }
}
