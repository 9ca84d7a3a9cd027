/*
 * Rewrites a directory of library archives into a second directory, one output per input with the
 * same file name: names starting with "androidx." are copied unchanged, and any other goes through
 * a Jetifier processor built from the default config.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/** Build step: rewrites the android.support AARs in args[0] to androidx into args[1], as Gradle's enableJetifier does. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File out = new File(args[1]);
        out.mkdirs();
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        // args[0] must be an existing directory; otherwise listFiles returns null and the loop
        // throws.
        for (File aar : new File(args[0]).listFiles()) {
            File target = new File(out, aar.getName());
            if (aar.getName().startsWith("androidx.")) {
                Files.copy(aar.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                processor.transform2(Set.of(new FileMapping(aar, target)), true, false);
            }
        }
    }
}
