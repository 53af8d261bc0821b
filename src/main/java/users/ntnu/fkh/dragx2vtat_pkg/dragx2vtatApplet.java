/*
 * Starts the simulation as an applet: init builds the model in the parent frame when one exists,
 * otherwise with no frame, keeps its simulation and view, and the reset, initialize and stop calls
 * are passed on to that model.
 */
package users.ntnu.fkh.dragx2vtat_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class dragx2vtatApplet extends LauncherApplet {
  static {
      OSPRuntime.loadExportTool=false;
  }
  public void init() {
    super.init();
    ResourceLoader.addSearchPath(getCodeBase()+dragx2vtat._getModelDirectory());
    ResourceLoader.addSearchPath(dragx2vtat._getModelDirectory());
    if(getParentFrame() != null) {
      // The window name matches the main window the simulation captures when run as an applet.
      _model = new dragx2vtat("drawingFrame", getParentFrame(), getCodeBase(), this, null, true /*autoplay*/);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    else {
      _model = new dragx2vtat(null, null, getCodeBase(), this, null, true /*autoplay*/);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.initEmersion();
  }

  public void _reset() {
    _model._reset();
  }

  public void _initialize() {
    _model._initialize();
  }

  public void stop() {
    _model._onExit();
  }

}
