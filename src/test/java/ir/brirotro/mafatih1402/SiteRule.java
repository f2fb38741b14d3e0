/*
 * A JUnit rule that, for each test, copies stubs/sitedata into a temporary folder and serves it
 * with a SiteServer on a free local port, exposing the folder, server and base URL to the test.
 */
package ir.brirotro.mafatih1402;

import java.io.File;
import java.nio.file.Files;

import org.junit.rules.TemporaryFolder;

import sitestub.SiteServer;

/** The site stand-in on a free port of this machine, over a copy of stubs/sitedata. */
public class SiteRule extends TemporaryFolder {
    File data;
    SiteServer server;
    String url;

    @Override
    protected void before() throws Throwable {
        super.before();
        data = newFolder("sitedata");
        // The path is relative to the working folder, so tests must run from the project root; if
        // the folder is missing, listFiles gives null and the loop throws.
        for (File f : new File("stubs/sitedata").listFiles())
            Files.copy(f.toPath(), new File(data, f.getName()).toPath());
        // Port 0 lets the system pick a free port, which port() then reports for the URL.
        server = new SiteServer(0, data);
        server.start();
        url = "http://127.0.0.1:" + server.port();
    }

    @Override
    protected void after() {
        // The server is stopped before super.after deletes the folder it serves.
        server.stop();
        super.after();
    }
}
