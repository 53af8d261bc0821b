/*
 * Builds and drives the Swing interface for a simulation that plots x, v and a against t and lets
 * the user drag an image or move sliders to set its motion. The constructor resets the model,
 * builds every control element on the Swing event thread, and then registers one listener per
 * model variable. Data moves two ways. propagateValues copies every model field into the view's
 * named values. read(String) copies a single named value back into the model when the user changes
 * it. reset() puts the fixed text, colour and layout properties back on the existing elements.
 */
package users.ntnu.fkh.dragx2vtat_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Connects one simulation and its model to a set of named controls, which are reached by name
 * through addElement and getElement. The same variable names must appear in read, propagateValues
 * and the listener list in the constructor, or a control will stop updating the model or stop
 * being updated by it.
 */
class dragx2vtatView extends EjsControl implements View {
  /**
   * The simulation that owns this view; it is queried for play and pause state and for translated
   * strings.
   */
  private dragx2vtatSimulation _simulation;
  /**
   * The model whose public fields are copied by read and propagateValues, and whose methods are
   * named in the action and property strings.
   */
  private dragx2vtat _model;

  /**
   * Direct handles to the Swing and drawing objects; each is filled in by createControl from the
   * element's getObject result, so they stay null until createControl has run.
   */
  public Component drawingFrame;
  public JPanel panel;
  public JPanel panel3;
  public PlottingPanel2D plottingPanel;
  public InteractiveTrace trace;
  public PlottingPanel2D plottingPanelvt;
  public InteractiveTrace trace2;
  public PlottingPanel2D plottingPanelat;
  public InteractiveTrace trace3;
  public JPanel panel4;
  public DrawingPanel2D drawingPanel;
  public ElementImage image;
  public JPanel panel6;
  public JPanel panel7;
  public JSlider slidera;
  public JSlider sliderv;
  public JPanel panel8;
  public JPanel panel2;
  public JPanel panel5;
  public JCheckBox checkBox;
  public JTextField field;
  public JButton init;
  public JButton buttonreset;
  public JPanel panel9;
  public JButton twoStateButton;
  public JButton buttonstep;

  /**
   * Construction order matters: the model is reset and initialized before any control exists, the
   * controls are built with simulation updates switched off, and the listeners are added only once
   * updates are back on.
   */
  public dragx2vtatView(dragx2vtatSimulation simulation, String _name, Frame _frame) {
    super(simulation,_name,_frame);
    _simulation = simulation;
    // getModel is cast to this package's model type, so the view only works with a simulation
    // built around a dragx2vtat model.
    _model = (dragx2vtat) simulation.getModel();
    // These registrations let action strings such as "_model._method_for_init_action()" and
    // "apply(...)" find the simulation and model objects by name.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Initialize values in the model
    _model.reset();
    // Runs before the controls are created, so the first update pushes initialized values rather
    // than defaults.
    initialize();
    // Create the rest of the view 
    setUpdateSimulation(false); // avoid updating when building the view
    // Allow applets to read external resources ------------
    try {
      // The property is normally absent outside a JNLP launch; new URL(null) then throws, the
      // empty catch swallows it, and the user codebase is simply left unset.
      URL url = new URL(System.getProperty("jnlp.codebase"));
      setUserCodebase(url);
    } catch (Exception exc) {}
    // -----------------------------------------------------
    update();
    // Swing components must be built on the event dispatch thread, so createControl runs directly
    // if the constructor is already on that thread.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    }
    else {
      try {
        // invokeAndWait blocks this constructor until createControl has finished, so the fields
        // and elements exist before addElementsMenuEntries and the next update run.
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createControl();
          }
        });
      } catch (InvocationTargetException ex) {
        // If createControl throws, the stack trace is printed and construction goes on, and any
        // elements not yet created stay missing.
        ex.printStackTrace();
      } catch (InterruptedException ex2) {
        // An interrupted wait is also only printed; the constructor does not re-interrupt the
        // thread.
        ex2.printStackTrace();
      }
    }
    // Runs after createControl, since it can only add menu entries for elements that already
    // exist.
    addElementsMenuEntries();
    // This second update now reaches the created controls, so sliders, fields and traces show the
    // model's initial values.
    update();
    setUpdateSimulation(true); // updates the simulation
    // Each listener ties a variable name to the action string apply("name"). Adding a new model
    // variable means adding it here, in read and in propagateValues.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("pi","apply(\"pi\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("npt","apply(\"npt\")");
    addListener("dragrun","apply(\"dragrun\")");
    addListener("ntrace","apply(\"ntrace\")");
    addListener("x","apply(\"x\")");
    addListener("xs","apply(\"xs\")");
    addListener("v","apply(\"v\")");
    addListener("vs","apply(\"vs\")");
    addListener("y","apply(\"y\")");
    addListener("a","apply(\"a\")");
    addListener("drag","apply(\"drag\")");
    addListener("mx","apply(\"mx\")");
    addListener("my","apply(\"my\")");
    addListener("tmax","apply(\"tmax\")");
    addListener("psize","apply(\"psize\")");
    addListener("sign","apply(\"sign\")");
    addListener("n","apply(\"n\")");
    addListener("nf","apply(\"nf\")");
    addListener("id","apply(\"id\")");
    addListener("xt","apply(\"xt\")");
    addListener("vt","apply(\"vt\")");
    addListener("at","apply(\"at\")");
    addListener("i0","apply(\"i0\")");
    addListener("filter","apply(\"filter\")");
  }

  /**
   * The no-argument form does nothing; model fields are only updated one variable at a time
   * through read(String).
   */
  public void read() {}

  /**
   * Each branch compares the name with one variable and copies the view's value into the matching
   * model field, using getDouble, getInt or getBoolean to match the field's type. The names are
   * distinct, so at most one branch fires, and an unknown or null name changes nothing.
   */
  public void read(String _variable) {
    if("range".equals(_variable))
      _model.range = getDouble("range");
    if("xmin".equals(_variable))
      _model.xmin = getDouble("xmin");
    if("xmax".equals(_variable))
      _model.xmax = getDouble("xmax");
    if("ymin".equals(_variable))
      _model.ymin = getDouble("ymin");
    if("ymax".equals(_variable))
      _model.ymax = getDouble("ymax");
    if("t".equals(_variable))
      _model.t = getDouble("t");
    if("dt".equals(_variable))
      _model.dt = getDouble("dt");
    if("pi".equals(_variable))
      _model.pi = getDouble("pi");
    if("size".equals(_variable))
      _model.size = getDouble("size");
    if("size2".equals(_variable))
      _model.size2 = getDouble("size2");
    if("stroke".equals(_variable))
      _model.stroke = getDouble("stroke");
    // npt, ntrace, n, nf, id and i0 are read as integers, while dragrun, drag and filter are read
    // as booleans.
    if("npt".equals(_variable))
      _model.npt = getInt("npt");
    if("dragrun".equals(_variable))
      _model.dragrun = getBoolean("dragrun");
    if("ntrace".equals(_variable))
      _model.ntrace = getInt("ntrace");
    if("x".equals(_variable))
      _model.x = getDouble("x");
    if("xs".equals(_variable))
      _model.xs = getDouble("xs");
    if("v".equals(_variable))
      _model.v = getDouble("v");
    if("vs".equals(_variable))
      _model.vs = getDouble("vs");
    if("y".equals(_variable))
      _model.y = getDouble("y");
    if("a".equals(_variable))
      _model.a = getDouble("a");
    if("drag".equals(_variable))
      _model.drag = getBoolean("drag");
    if("mx".equals(_variable))
      _model.mx = getDouble("mx");
    if("my".equals(_variable))
      _model.my = getDouble("my");
    if("tmax".equals(_variable))
      _model.tmax = getDouble("tmax");
    if("psize".equals(_variable))
      _model.psize = getDouble("psize");
    if("sign".equals(_variable))
      _model.sign = getDouble("sign");
    if("n".equals(_variable))
      _model.n = getInt("n");
    if("nf".equals(_variable))
      _model.nf = getInt("nf");
    if("id".equals(_variable))
      _model.id = getInt("id");
    // The three array variables are copied element by element into the model's own arrays, which
    // keeps the model's array objects in place. Only min(view length, model length) entries are
    // copied. With a view array of 5 and a model array of 3, three values are copied and the rest
    // are dropped. With a view array of 2, only the first two model entries change and the third
    // keeps its old value.
    if("xt".equals(_variable)) {
      double[] newvalue = (double[])getValue("xt").getObject();
      int n = newvalue.length;
      if(n>_model.xt.length) n = _model.xt.length;
      for(int i = 0; i<n; i++)
        _model.xt[i] = newvalue[i];
    }
    if("vt".equals(_variable)) {
      double[] newvalue = (double[])getValue("vt").getObject();
      int n = newvalue.length;
      if(n>_model.vt.length) n = _model.vt.length;
      for(int i = 0; i<n; i++)
        _model.vt[i] = newvalue[i];
    }
    if("at".equals(_variable)) {
      double[] newvalue = (double[])getValue("at").getObject();
      int n = newvalue.length;
      if(n>_model.at.length) n = _model.at.length;
      for(int i = 0; i<n; i++)
        _model.at[i] = newvalue[i];
    }
    if("i0".equals(_variable))
      _model.i0 = getInt("i0");
    if("filter".equals(_variable))
      _model.filter = getBoolean("filter");
  }

  /**
   * Pushes every model field into the view under the same names read uses, so bound controls such
   * as traces, sliders and the image see the current state.
   */
  public void propagateValues() {
    // _isPlaying and _isPaused have no model field; they come from the simulation, and
    // twoStateButton binds to _isPaused to choose its appearance.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("pi",_model.pi);
    setValue("size",_model.size);
    setValue("size2",_model.size2);
    setValue("stroke",_model.stroke);
    setValue("npt",_model.npt);
    setValue("dragrun",_model.dragrun);
    setValue("ntrace",_model.ntrace);
    setValue("x",_model.x);
    setValue("xs",_model.xs);
    setValue("v",_model.v);
    setValue("vs",_model.vs);
    setValue("y",_model.y);
    setValue("a",_model.a);
    setValue("drag",_model.drag);
    setValue("mx",_model.mx);
    setValue("my",_model.my);
    setValue("tmax",_model.tmax);
    setValue("psize",_model.psize);
    setValue("sign",_model.sign);
    setValue("n",_model.n);
    setValue("nf",_model.nf);
    setValue("id",_model.id);
    setValue("xt",_model.xt);
    setValue("vt",_model.vt);
    setValue("at",_model.at);
    setValue("i0",_model.i0);
    setValue("filter",_model.filter);
  }

  /**
   * Creates and initializes all the control elements and their properties.
   */
  private void createControl() {
    // A frame that is never made visible; nothing else in this class refers to it.
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // The main window. Closing it exits and calls the model's _onExit method, and its title and
    // size come from translateString, which takes a key and a default.
    drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","0,0")
      .setProperty("size",_simulation.translateString("View.drawingFrame.size","\"701,621\""))
      .getObject();
    // Fills the centre of the frame and holds the three plots in its centre and the drawing strip
    // (panel4) along its north edge.
    panel = (JPanel) addElement(new ControlPanel(),"panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","drawingFrame")
      .setProperty("layout","border")
      .getObject();
    // A one-column grid, so the x-t, v-t and a-t plotting panels are stacked vertically in the
    // order they are added.
    panel3 = (JPanel) addElement(new ControlPanel(),"panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel")
      .setProperty("layout","GRID:0,1,0,0")
      .getObject();
    // Both axes autoscale, so the plot range follows the traced data and is not bound to model
    // variables.
    plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel3")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title",_simulation.translateString("View.plottingPanel.title","\"x-t\""))
      .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"t(s)\""))
      .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"x(t)\""))
      .getObject();
    // Each trace point pairs model t with model x. maxpoints is bound to npt and memory to ntrace,
    // so the number of points kept and the earlier traces drawn in GRAY are controlled by the
    // model.
    trace = (InteractiveTrace) addElement(new ControlTrace(),"trace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","t")
      .setProperty("y","x")
      .setProperty("maxpoints","npt")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","BLACK")
      .setProperty("stroke","stroke")
      .setProperty("memory","ntrace")
      .setProperty("memorycolor","GRAY")
      .getObject();
    // Unlike plottingPanel, no position is set here; the grid layout places it second in the
    // column.
    plottingPanelvt = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanelvt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel3")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title",_simulation.translateString("View.plottingPanelvt.title","\"v-t\""))
      .getObject();
    // Same settings as trace but plotting v in RED with MAGENTA memory; no stroke binding is set,
    // so stroke does not change this line.
    trace2 = (InteractiveTrace) addElement(new ControlTrace(),"trace2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanelvt")
      .setProperty("x","t")
      .setProperty("y","v")
      .setProperty("maxpoints","npt")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","RED")
      .setProperty("memory","ntrace")
      .setProperty("memorycolor","MAGENTA")
      .getObject();
    // Third panel in the grid; it holds the a-t trace.
    plottingPanelat = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanelat")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel3")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title",_simulation.translateString("View.plottingPanelat.title","\"a-t\""))
      .getObject();
    // Plots a against t in BLUE with CYAN memory, and uses the same npt, ntrace and stroke
    // bindings as the x-t trace.
    trace3 = (InteractiveTrace) addElement(new ControlTrace(),"trace3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanelat")
      .setProperty("x","t")
      .setProperty("y","a")
      .setProperty("maxpoints","npt")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","BLUE")
      .setProperty("stroke","stroke")
      .setProperty("memory","ntrace")
      .setProperty("memorycolor","CYAN")
      .getObject();
    // Placed north, so the drawing strip sits above the plots within panel.
    panel4 = (JPanel) addElement(new ControlPanel(),"panel4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","panel")
      .setProperty("layout","border")
      .getObject();
    // Y is fixed: autoscaleY is false and the bounds come from ymin and ymax. X autoscales but is
    // seeded with the xmin and xmax bounds. The panel's x and y properties are bound to mx and my,
    // and its size defaults to "0,50", a short strip.
    drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel4")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("x","mx")
      .setProperty("y","my")
      .setProperty("size",_simulation.translateString("View.drawingPanel.size","\"0,50\""))
      .getObject();
    // The image is positioned at model x and y, and enabledPosition lets the user drag it. Press,
    // drag and release each call a model method, and sizeX is taken from a model method result
    // rather than a plain variable.
    image = (ElementImage) addElement(new ControlImage2D(),"image")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizeX","%_model._method_for_image_sizeX()%")
      .setProperty("sizeY","size")
      .setProperty("enabledPosition","true")
      .setProperty("pressAction","_model._method_for_image_pressAction()")
      .setProperty("dragAction","_model._method_for_image_dragAction()")
      .setProperty("releaseAction","_model._method_for_image_releaseAction()")
      .setProperty("imageFile",_simulation.translateString("View.image.imageFile","\"./_data/tiger.gif\""))
      .getObject();
    // The bottom strip of the frame: sliders in its centre and the button and field group on its
    // east side.
    panel6 = (JPanel) addElement(new ControlPanel(),"panel6")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","drawingFrame")
      .setProperty("layout","BORDER:0,0")
      .getObject();
    // HBOX places the two sliders side by side.
    panel7 = (JPanel) addElement(new ControlPanel(),"panel7")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel6")
      .setProperty("layout","HBOX")
      .getObject();
    // Bound to a between -2.0 and 2.0. With 21 ticks the step between ticks is (2.0 - (-2.0)) / 20
    // = 0.2, and closest snaps the value to the nearest tick. Whether the slider is enabled comes
    // from a model method.
    slidera = (JSlider) addElement(new ControlSlider(),"slidera")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel7")
      .setProperty("variable","a")
      .setProperty("minimum","-2.0")
      .setProperty("maximum","2.0")
      .setProperty("format",_simulation.translateString("View.slidera.format","\"a=0.0 m/s^2\""))
      .setProperty("ticks","21")
      .setProperty("closest","true")
      .setProperty("enabled","%_model._method_for_slidera_enabled()%")
      .getObject();
    // Bound to v, with its minimum, maximum and enabled state all taken from model methods, so its
    // range can change as the model changes.
    sliderv = (JSlider) addElement(new ControlSlider(),"sliderv")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel7")
      .setProperty("variable","v")
      .setProperty("minimum","%_model._method_for_sliderv_minimum()%")
      .setProperty("maximum","%_model._method_for_sliderv_maximum()%")
      .setProperty("format",_simulation.translateString("View.sliderv.format","\"v=0.0 m/s\""))
      .setProperty("enabled","%_model._method_for_sliderv_enabled()%")
      .getObject();
    // A one-column grid holding panel2, with the field and the initialize and reset buttons, above
    // panel9, with the play and step buttons.
    panel8 = (JPanel) addElement(new ControlPanel(),"panel8")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","panel6")
      .setProperty("layout","GRID:0,1,0,0")
      .getObject();
    panel2 = (JPanel) addElement(new ControlPanel(),"panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","panel8")
      .setProperty("layout","FLOW:left,0,0")
      .getObject();
    panel5 = (JPanel) addElement(new ControlPanel(),"panel5")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel2")
      .setProperty("layout","FLOW:left,0,0")
      .getObject();
    // Toggles the model's boolean filter.
    checkBox = (JCheckBox) addElement(new ControlCheckBox(),"checkBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel5")
      .setProperty("variable","filter")
      .setProperty("text",_simulation.translateString("View.checkBox.text","\"filter\""))
      .getObject();
    // Bound to the integer nf with a "0" format, so it shows whole numbers. Its action calls a
    // model method, and columns limits it to a two-character width.
    field = (JTextField) addElement(new ControlParsedNumberField(),"field")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","panel5")
      .setProperty("variable","nf")
      .setProperty("format",_simulation.translateString("View.field.format","\"0\""))
      .setProperty("action","_model._method_for_field_action()")
      .setProperty("columns","2")
      .getObject();
    // Calls the model's init action method; the second action then runs updateAfterModelAction.
    init = (JButton) addElement(new ControlButton(),"init")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","panel2")
      .setProperty("text",_simulation.translateString("View.init.text","\"initialize\""))
      .setProperty("action","_model._method_for_init_action()")
      .getObject();
    // Calls the model's reset action method; it is placed west in panel2, opposite the initialize
    // button.
    buttonreset = (JButton) addElement(new ControlButton(),"buttonreset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","panel2")
      .setProperty("text",_simulation.translateString("View.buttonreset.text","\"reset\""))
      .setProperty("action","_model._method_for_buttonreset_action()")
      .getObject();
    // HBOX row holding the play or pause button and the step button.
    panel9 = (JPanel) addElement(new ControlPanel(),"panel9")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel8")
      .setProperty("layout","HBOX")
      .getObject();
    // Bound to _isPaused, so its text and image switch between the "On" and "Off" pairs with the
    // simulation's pause state. A click runs actionOn or actionOff on the model.
    twoStateButton = (JButton) addElement(new ControlTwoStateButton(),"twoStateButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel9")
      .setProperty("variable","_isPaused")
      .setProperty("textOn",_simulation.translateString("View.twoStateButton.textOn","\"Accelerate\""))
      .setProperty("imageOn",_simulation.translateString("View.twoStateButton.imageOn","\"/org/opensourcephysics/resources/controls/images/play.gif\""))
      .setProperty("actionOn","_model._method_for_twoStateButton_actionOn()")
      .setProperty("textOff",_simulation.translateString("View.twoStateButton.textOff","\"Pause\""))
      .setProperty("imageOff",_simulation.translateString("View.twoStateButton.imageOff","\"/org/opensourcephysics/resources/controls/images/pause.gif\""))
      .setProperty("actionOff","_model._method_for_twoStateButton_actionOff()")
      .getObject();
    // Its enabled state comes from a model method, so stepping can be blocked depending on model
    // state.
    buttonstep = (JButton) addElement(new ControlButton(),"buttonstep")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","panel9")
      .setProperty("text",_simulation.translateString("View.buttonstep.text","\"step\""))
      .setProperty("enabled","%_model._method_for_buttonstep_enabled()%")
      .setProperty("action","_model._method_for_buttonstep_action()")
      .getObject();
  }

  /**
   * Re-applies only the constant properties set in createControl, such as titles, colours,
   * formats, ranges and images. Properties bound to model variables or model methods are not
   * touched here. The bare getElement calls set nothing.
   */
  public void reset() {
    getElement("drawingFrame")
      .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
      .setProperty("visible","true");
    getElement("panel");
    getElement("panel3");
    getElement("plottingPanel")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title",_simulation.translateString("View.plottingPanel.title","\"x-t\""))
      .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"t(s)\""))
      .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"x(t)\""));
    getElement("trace")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","BLACK")
      .setProperty("memorycolor","GRAY");
    getElement("plottingPanelvt")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title",_simulation.translateString("View.plottingPanelvt.title","\"v-t\""));
    getElement("trace2")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","RED")
      .setProperty("memorycolor","MAGENTA");
    getElement("plottingPanelat")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title",_simulation.translateString("View.plottingPanelat.title","\"a-t\""));
    getElement("trace3")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","BLUE")
      .setProperty("memorycolor","CYAN");
    getElement("panel4");
    getElement("drawingPanel")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","false")
      .setProperty("size",_simulation.translateString("View.drawingPanel.size","\"0,50\""));
    getElement("image")
      .setProperty("enabledPosition","true")
      .setProperty("imageFile",_simulation.translateString("View.image.imageFile","\"./_data/tiger.gif\""));
    getElement("panel6");
    getElement("panel7");
    getElement("slidera")
      .setProperty("minimum","-2.0")
      .setProperty("maximum","2.0")
      .setProperty("format",_simulation.translateString("View.slidera.format","\"a=0.0 m/s^2\""))
      .setProperty("ticks","21")
      .setProperty("closest","true");
    getElement("sliderv")
      .setProperty("format",_simulation.translateString("View.sliderv.format","\"v=0.0 m/s\""));
    getElement("panel8");
    getElement("panel2");
    getElement("panel5");
    getElement("checkBox")
      .setProperty("text",_simulation.translateString("View.checkBox.text","\"filter\""));
    getElement("field")
      .setProperty("format",_simulation.translateString("View.field.format","\"0\""))
      .setProperty("columns","2");
    getElement("init")
      .setProperty("text",_simulation.translateString("View.init.text","\"initialize\""));
    getElement("buttonreset")
      .setProperty("text",_simulation.translateString("View.buttonreset.text","\"reset\""));
    getElement("panel9");
    getElement("twoStateButton")
      .setProperty("textOn",_simulation.translateString("View.twoStateButton.textOn","\"Accelerate\""))
      .setProperty("imageOn",_simulation.translateString("View.twoStateButton.imageOn","\"/org/opensourcephysics/resources/controls/images/play.gif\""))
      .setProperty("textOff",_simulation.translateString("View.twoStateButton.textOff","\"Pause\""))
      .setProperty("imageOff",_simulation.translateString("View.twoStateButton.imageOff","\"/org/opensourcephysics/resources/controls/images/pause.gif\""));
    getElement("buttonstep")
      .setProperty("text",_simulation.translateString("View.buttonstep.text","\"step\""));
    // Called last, after the fixed properties have been re-applied to the elements.
    super.reset();
  }

}
