/*
 * Host stand-in written for dragx2vtat: JDK 17 has no applet viewer and no browser runs applets, so
 * this class does a host's part, and no more, for an applet of the program.
 */
package host;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * Runs an applet in a frame: the applet gets a stub whose code base is where its classes were
 * loaded from, then init() and start(); closing the frame calls stop() and destroy() and ends.
 */
public class AppletHost {

  /**
   * @param args the applet's class name
   */
  public static void main(String[] args) throws Exception {
    Class<?> type = Class.forName(args[0]);
    JApplet applet = (JApplet) type.getDeclaredConstructor().newInstance();
    URL codeBase = type.getProtectionDomain().getCodeSource().getLocation();
    applet.setStub(new AppletStub() {
      // This stub reports the applet active even after stop(), whereas an applet viewer reports it
      // inactive from just before stop().
      public boolean isActive() {
        return true;
      }

      // Here the document base is the class location; a page host gives the page's URL.
      public URL getDocumentBase() {
        return codeBase;
      }

      public URL getCodeBase() {
        return codeBase;
      }

      public String getParameter(String name) {
        return null;
      }

      public AppletContext getAppletContext() {
        return null;
      }

      public void appletResize(int width, int height) {
      }
    });
    JFrame frame = new JFrame(args[0]);
    frame.add(applet);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    applet.init();
    applet.start();
    frame.setSize(701, 621); // the size a page would give the applet
    frame.setVisible(true);
  }
}
