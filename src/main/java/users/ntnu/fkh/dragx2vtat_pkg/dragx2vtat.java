package users.ntnu.fkh.dragx2vtat_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model of a tiger image dragged along x, with the x-t, v-t and a-t histories held in the arrays
 * xt, vt and at.
 */
public class dragx2vtat extends AbstractModel {

  // Simulation, view and model references
  public dragx2vtatSimulation _simulation = null;
  public dragx2vtatView _view = null;
  public dragx2vtat _model = this;

  /**
   * Returns the number of steps between displays.
   *
   * @return the number of steps between display steps
   */
  public int _getStepsPerDisplay() {
    // Returning 1 means every step is followed by a display update.
    return 1;
  }

  public static String _getEjsModel() {
    return "users/ntnu/fkh/dragx2vtat.xml";
  }

  public static String _getModelDirectory() {
    return "users/ntnu/fkh/";
  }

  public static Set<String> _getEjsResources() {
    Set<String> _allResources = new HashSet<>();
    _allResources.add("users/ntnu/fkh/_data/tiger.gif");
    return _allResources;
  }

  public static void main(String[] args) {
    String _lookAndFeel = null;
    boolean _decorateWindows = true;
    if (args!=null) { // Check for look and feel
      for (int i = 0; i < args.length; i++) {
        if (args[i].equals("-_lookAndFeel")) {
          // This option takes the following argument as the look-and-feel name.
          _lookAndFeel = args[++i];
        } else if (args[i].equals("-_decorateWindows")) {
          _decorateWindows = true;
        } else if (args[i].equals("-_doNotDecorateWindows")) {
          _decorateWindows = false;
        }
      }
    }
    if (_lookAndFeel != null) OSPRuntime.setLookAndFeel(_decorateWindows, _lookAndFeel);
    ResourceLoader.addSearchPath(_getModelDirectory());
    boolean isEJS = false;
    try {
      if (System.getProperty("osp_ejs") != null) {
        Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
        isEJS = true;
      }
    } catch(Exception ex) {
      isEJS = false;
    }
    // A missing or non-numeric "screen" property makes parseInt throw, which is ignored so the
    // default screen stays.
    try {
      String _screenNumber = System.getProperty("screen");
      EjsControl.setDefaultScreen(Integer.parseInt(_screenNumber));
    } catch(Exception ex) {
    }
    if (!isEJS) {
        Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
    }
    new dragx2vtat(args);
  }

  /**
   * Main constructor to create the model and simulation.
   */
  public dragx2vtat() {
    this(null, null, null, null, null, false);
  }

  /**
   * Main constructor to create the model and simulation.
   *
   * @param args String[]
   */
  public dragx2vtat(String[] args) {
    this(null, null, null, null, args, true);
  }

  /**
   *  Main constructor to create the model and simulation in a given frame or applet
   *
   *  @param _the_applet String - window name used when running as an Applet
   *  @param _the_frame Frame - used when running as a Frame
   *  @param _the_codeBase - used to create proper URL (for resources)
   *  @param _launcherApplet LauncherApplet - non-null to enable initialization window of an applet
   *  @param _the_arguments String[] array of parameters
   *  @param _autoplay boolean - true to start it immediately
   */
  public dragx2vtat(String _the_applet, Frame _the_frame, URL _the_codeBase,
                          LauncherApplet _launcherApplet, String[] _the_arguments, boolean _autoplay) {
    __theArguments = _the_arguments;
    __theApplet = _launcherApplet;
    NumberFormat nf = NumberFormat.getInstance();
    if (nf instanceof DecimalFormat) {
        DecimalFormatSymbols symbols = ((DecimalFormat) nf).getDecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        ((DecimalFormat) nf).setDecimalFormatSymbols(symbols);
    }
    _simulation = new dragx2vtatSimulation(this, _the_applet, _the_frame, _the_codeBase, _autoplay);
    _view = (dragx2vtatView) _simulation.getView();
    _simulation.processArguments(_the_arguments);
  }

  @Override
  public View getView() {
    return _view;
  }

  @Override
  public Simulation getSimulation() {
    return _simulation;
  }

  @Override
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  @Override
  public String _externalInitCommand(String command) {
    return "";
  }

  @Override
  public synchronized void _externalSetValues(boolean isSettingAll, ExternalApp _theApp) {
  }

  @Override
  public synchronized void _externalGetValues(boolean isGettingAll, ExternalApp _theApp) {
  }

  // Additional variables of the model:
   public double range = 20;
   /**
    * With range 20 these give xmin=-40, xmax=40, ymin=-2.5, ymax=2.5, size=2, size2=4 and x=-20.
    */
   public double xmin = -range*2;
   public double xmax = range*2;
   public double ymin = -range/8;
   public double ymax = range/8;
   public double t     = 0;
   public double dt    = 0.1;
   public double pi    = Math.PI;
   public double size  = range/10;
   public double size2 = size*2;
   public double stroke= 2;
   public int    npt   = 2000;
   public boolean dragrun = false;
   public int    ntrace= 3;
   public double x    = xmin/2;
   public double xs   = x;
   public double v    = 0;
   public double vs   = 0;
   public double y    = 0;
   public double a    = 0;
   public boolean drag  = false;
   public double mx   = x; // m = mouse
   public double my   = y;
   public double tmax = 10;
   public double psize= 5;    // particle size
   public double sign = 1;    // 1 = + 
   public int    n    = 2000; // no of points in plot
   public int    nf   = 5;    // points to filter
   public int    id   = 0;    // index in plot
   /**
    * These three arrays are sized n by reset, and every index written must stay below n.
    */
   public double xt[];
   public double vt[];
   public double at[];
   public int    i0;
   public boolean filter =  false;


  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Runs the initialization sequence.
   */
  public void _initialization1() {
    x  = xmin/2;
    xs = x;
    vs = v;
    t = 0.0 ;
    for (int i = 0 ; i < n ; ++i) {
       xt[i] = x;
       vt[i]=0;
       at[i]=0;
    }
    id =0;
  }


/**
 * Solver for the evolution of x, v and t.
 */
private class _ODE_evolution1 implements ODE {
  private EulerRichardson __solver = null;
  private double[] __state = null;

  /**
   * Creates the state arrays and the solver.
   */
  _ODE_evolution1() {
    initArrays();
    resetSolver();
  }

  /**
   * Initializes the arrays.
   */
  private void initArrays() {
    __state = new double[3];
  }
  /**
   * Loads the current state into a new solver.
   */
  void resetSolver() {
    int i = 0;
    __state[i++] = x;
    __state[i++] = v;
    __state[i++] = t;
    __solver = new EulerRichardson(this);
    __solver.initialize(dt);
  }



  /**
   * Advances a single simulation step at the current time.
   */
  void step() {
    // Picks up a dt changed while the solver is running.
    if (dt != __solver.getStepSize()) __solver.setStepSize(dt);

    // The state is reloaded from the fields because drag constraints and the drag action rewrite
    // x, v and t between steps.
    int i = 0;
    __state[i++] = x;
    __state[i++] = v;
    __state[i++] = t;
    __solver.step();
    int i1 = 0;
    x = __state[i1++];
    v = __state[i1++];
    t = __state[i1++];
  }

  /**
   * Gets the current state variables.
   *
   * @return the state values
   */
  public double[] getState() {
    return __state;
  }

  /**
   * Evaluates the rate equations at a state z and a given time.
   *
   * @param z the state variables
   * @param dztdt the evaluation of the rate equations
   */
  public void getRate(double[] z, double[] dztdt) {
    // Rates are dx/dt=v, dv/dt=a and dt/dt=1, where a is the field value held fixed for the whole
    // step.
    double v = z[1];
    int i1 = 0;
    dztdt[i1++] = v;
    dztdt[i1++] = a;
    dztdt[i1++] = 1.0;
  }
}

 /**
  * While dragging, velocity and acceleration come from finite differences of successive positions
  * instead of from the solver.
  */
 public void _constraints1() {
    if(drag ) {
       y = 0;
       // id is incremented before writing, so index 0 keeps its value from initialization and
       // writes use 1 to n-1.
       id = id+1;
       // When the history is full, id restarts at nf rather than 0, so the filter window below
       // still has nf earlier slots to read.
       if (id >= n ) {
          for(int i = 0 ; i<nf; ++i) {
             vt[i] = vt[n-nf+i] ;
             at[i] = at[n-nf+i] ;
          }
          id = nf ;
       }
       xt[id] = x ;
       // Example: x moving from -20 to -19.5 with dt=0.1 gives v=5.
       v = (x-xs)/dt;
       vt[id] = v;
       xs = x ;
       a = (v-vs)/dt;
       at[id] = a;
       vs = v ; 
       // The average covers slots i0 to id-1 and leaves out the value just stored at id. The
       // divisor id-i0 is id when id<nf, otherwise nf, so it is at least 1.
       if(filter && nf > 0 ) {
          a = 0 ;
          v = 0 ;
          if(id < nf) {
              i0 = 0;
          } else  {
              i0 = id - nf ;
          }
          for (int i = i0 ; i < id; i++) {
              v = v + vt[i];
              a = a + at[i];
          }
          // average over the points summed above
          v = v/(id - i0) ;
          a = a/(id - i0) ;
       }
    } 
 }
    
 
/**
 * Sets the image orientation from the sign of the velocity.
 */
public void _constraints2() {
       // Zero velocity counts as positive.
       if ( v < 0) sign = -1;
       else        sign = 1;
}

    public double  _method_for_image_sizeX() {
        // The width is negative while moving in -x and positive otherwise.
        return sign*size2;
    }


/**
 * Press action of the image: starts dragging.
 */
public void _method_for_image_pressAction() { 
  _simulation.disableLoop();
    drag = true;
  _simulation.enableLoop();
}

/**
 * Drag action of the image: advances the time.
 */
public void _method_for_image_dragAction() { 
  _simulation.disableLoop();
       // Every drag event advances time by one dt, independently of the solver.
       t = t+dt;
  _simulation.enableLoop();
}

/**
 * Release action of the image: stops dragging.
 */
public void _method_for_image_releaseAction() { 
  _simulation.disableLoop();
    drag = false;
  _simulation.enableLoop();
}


/**
 * Enabled method for <i>slidera</i> element.
 *
 * @return the property value.
 */
public boolean _method_for_slidera_enabled() {
  // Acceleration can be set only when paused and not dragging, because dragging recomputes a each
  // update.
  return !drag && _isPaused();
}

/**
 * Minimum method for <i>sliderv</i> element.
 *
 * @return the property value.
 */
public double _method_for_sliderv_minimum() {
  // With the defaults this range is -20 to 20.
  return xmin/2;
}

/**
 * Maximum method for <i>sliderv</i> element.
 *
 * @return the property value.
 */
public double _method_for_sliderv_maximum() {
  return xmax/2;
}


/**
 * Enabled method for <i>sliderv</i> element.
 *
 * @return the property value.
 */
public boolean _method_for_sliderv_enabled() {
  return _isPaused();
}

/**
 * Action method for the <i>field</i> element: keeps nf between 0 and n/10.
 */
public void _method_for_field_action() { 
  _simulation.disableLoop();
  // With n=2000 the filter length is clamped to 0..200.
  if (nf < 0) nf = 0 ;
  else if (nf > n/10) nf = n/10 ;
  _simulation.enableLoop();
}
/**
 * Action method for the <i>init</i> button.
 */
public void _method_for_init_action() { 
  _simulation.disableLoop();
  _initialize();
  _simulation.enableLoop();
}
/**
 * Action method for the <i>buttonreset</i> button.
 */
public void _method_for_buttonreset_action() { 
  _simulation.disableLoop();
  _reset();
  _simulation.enableLoop();
} 

/**
 * On action of the <i>twoStateButton</i> element.
 */
public void _method_for_twoStateButton_actionOn() { 
  _simulation.disableLoop();
  _play();
  _simulation.enableLoop();
}

/**
 * Off action of the <i>twoStateButton</i> element.
 */
public void _method_for_twoStateButton_actionOff() { 
  _simulation.disableLoop();
  _pause();
  _simulation.enableLoop();
}


/**
 * Enabled method for <i>buttonstep</i> element.
 *
 * @return the property value.
 */
public boolean _method_for_buttonstep_enabled() {
  return _isPaused();
}

/**
 * Action method for the <i>buttonstep</i> button.
 */
public void _method_for_buttonstep_action() { 
  _simulation.disableLoop();
  _step();
  _simulation.enableLoop();
}
  /**
   * Sets the variables with their initial values.
   */
  public synchronized void reset() {
      range = 20;
      xmin = -range*2;
      xmax = range*2;
      ymin = -range/8;
      ymax = range/8;
      t     = 0;
      dt    = 0.1;
      pi    = Math.PI;
      size  = range/10;
      size2 = size*2;
      stroke= 2;
      npt   = 2000;
      dragrun = false;
      ntrace= 3;
      x    = xmin/2;
      xs   = x;
      v    = 0;
      vs   = 0;
      y    = 0;
      a    = 0;
      drag  = false;
      mx   = x; // m = mouse
      my   = y;
      tmax = 10;
      psize= 5;    // particle size
      sign = 1;    // 1 = + 
      n    = 2000;    // no of points in plot
      nf   = 5;    // points to filter
      id   = 0;    // index in plot
    xt = new double[n];
    vt = new double[n];
    at = new double[n];
    filter =  false;

    _ODEi_evolution1 = new _ODE_evolution1();

  }

  /**
   * Executes the initialization sequence of actions.
   */
  public synchronized void initialize() {
    // Initial values are set first, then the solver is reset so that it starts from them.
    _initialization1();

    _resetSolvers();
  }

  /**
   * Executes a single simulation step.
   */
  public synchronized void step() {
    _ODEi_evolution1.step();
  }

  /**
   * Updates the values of all variables.
   */
  public synchronized void update() {
    // Velocity and sign are computed in _constraints1 and read by _constraints2, so _constraints1
    // must run first.
    _constraints1();
    _constraints2();
  }

  /**
   * After this, reset must run again before initialize or step, because both use the arrays and
   * the solver.
   */
  public void _freeMemory() {
    xt =null;
    vt =null;
    at =null;
    _ODEi_evolution1 = null;
    System.gc();
  }

}
