import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Build step: rewrites AARs built on the old support library to AndroidX, in place.
 * Run by the build (pom.xml) as {@code java Jetify.java <aar>...}; an AAR already rewritten is skipped.
 */
public class Jetify {

    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String path : args) {
            File aar = new File(path);
            File marker = new File(aar.getPath() + ".jetified");
            // An AAR whose marker is at least as new as the file counts as rewritten already.
            // Replacing the AAR gives it a newer time, so that AAR is rewritten again.
            if (marker.exists() && marker.lastModified() >= aar.lastModified()) continue;
            // The rewrite goes to a separate file beside the input and replaces the AAR only after
            // it is complete.
            File out = new File(aar.getParentFile(), "jetified-" + aar.getName());
            processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // The marker is written after the move, so its time is not older than the replaced
            // AAR's. A run that fails before this point leaves no marker.
            Files.write(marker.toPath(), new byte[0]);
            System.out.println("jetified " + aar.getName());
        }
    }
}
