import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Build helper, run by tools/prepare.sh: rewrites the old support-library references of the AARs
 * given after the output folder to AndroidX, with Jetifier's default mapping.
 */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        Set<FileMapping> mappings = new HashSet<>();
        for (int i = 1; i < args.length; i++) {
            File from = new File(args[i]);
            mappings.add(new FileMapping(from, new File(args[0], from.getName())));
        }
        processor.transform2(mappings, true, false);
    }
}
