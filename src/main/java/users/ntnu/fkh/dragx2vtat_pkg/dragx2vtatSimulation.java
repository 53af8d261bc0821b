package users.ntnu.fkh.dragx2vtat_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * Wires the model to its view and sets how often it runs and redraws.
 */
class dragx2vtatSimulation extends Simulation {
  static {
    // This runs once, when the class is loaded, before any simulation is built.
    ToolForData.setTool(new ToolForDataFull());
  }

  /**
   * Constructor dragx2vtatSimulation
   *  @param _the_model dragx2vtat - the model to simulate
   *  @param _the_applet String - window name used when running as an Applet
   *  @param _the_frame Frame - used when running as a Frame
   *  @param _the_codeBase - used to create proper URL (for resources)
   *  @param _autoplay boolean - true to start it immediately
   */
  public dragx2vtatSimulation(dragx2vtat _the_model, String _the_applet,
      Frame _the_frame, URL _the_codeBase, boolean _autoplay) {
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    try {
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception ex) {
      setUnderEjs(false);
    }
    setCodebase(_the_codeBase);
    // The model's _simulation and _view fields are set here, before reset runs, so that model code
    // called from reset can reach them.
    setModel(_the_model);
    _the_model._simulation = this;
    dragx2vtatView _view = new dragx2vtatView(this, _the_applet, _the_frame);
    _the_model._view = _view;
    setView(_view);
    // The captured window name must match getMainWindow and getWindowsList.
    if (_the_model._isApplet()) {
      _the_model._getApplet().captureWindow(_the_model, "drawingFrame");
    }
    // 10 frames per second with one step per display and dt=0.1 advances simulated time by about 1
    // s per real second when frames keep up.
    setFPS(10);
    setStepsPerDisplay(_the_model._getStepsPerDisplay());
    if (_autoplay) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  }

  /**
   * drawingFrame is the only window, so it is also the main window.
   */
  public ArrayList getWindowsList() {
    ArrayList _winList = new ArrayList();
    _winList.add("drawingFrame");
    return _winList;
  }

  public String getMainWindow() {
    return "drawingFrame";
  }

  /**
   * Each property is looked up under a key of the form View.element.property, paired with a quoted
   * default literal. Elements with no translatable property are only fetched.
   */
  protected void setViewLocale() {
    getView().getElement("drawingFrame").setProperty("title", translateString("View.drawingFrame.title","\"Frame\"")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        setProperty("size", translateString("View.drawingFrame.size","\"701,621\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    getView().getElement("panel");
    getView().getElement("panel3");
    getView().getElement("plottingPanel").setProperty("title", translateString("View.plottingPanel.title","\"x-t\""));
    getView().getElement("plottingPanel").setProperty("titleX", translateString("View.plottingPanel.titleX","\"t(s)\""));
    getView().getElement("plottingPanel").setProperty("titleY", translateString("View.plottingPanel.titleY","\"x(t)\""));
    getView().getElement("trace");
    getView().getElement("plottingPanelvt").setProperty("title", translateString("View.plottingPanelvt.title","\"v-t\""));
    getView().getElement("trace2");
    getView().getElement("plottingPanelat").setProperty("title", translateString("View.plottingPanelat.title","\"a-t\""));
    getView().getElement("trace3");
    getView().getElement("panel4");
    getView().getElement("drawingPanel").setProperty("size", translateString("View.drawingPanel.size","\"0,50\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    getView().getElement("image").setProperty("imageFile", translateString("View.image.imageFile","\"./_data/tiger.gif\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    getView().getElement("panel6");
    getView().getElement("panel7");
    getView().getElement("slidera").setProperty("format", translateString("View.slidera.format","\"a=0.0 m/s^2\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    getView().getElement("sliderv").setProperty("format", translateString("View.sliderv.format","\"v=0.0 m/s\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    getView().getElement("panel8");
    getView().getElement("panel2");
    getView().getElement("panel5");
    getView().getElement("checkBox").setProperty("text", translateString("View.checkBox.text","\"filter\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    getView().getElement("field").setProperty("format", translateString("View.field.format","\"0\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    getView().getElement("init").setProperty("text", translateString("View.init.text","\"initialize\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    getView().getElement("buttonreset").setProperty("text", translateString("View.buttonreset.text","\"reset\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    getView().getElement("panel9");
    getView().getElement("twoStateButton").setProperty("textOn", translateString("View.twoStateButton.textOn","\"Accelerate\"")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
           setProperty("imageOn", translateString("View.twoStateButton.imageOn","\"/org/opensourcephysics/resources/controls/images/play.gif\"")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
           setProperty("textOff", translateString("View.twoStateButton.textOff","\"Pause\"")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
           setProperty("imageOff", translateString("View.twoStateButton.imageOff","\"/org/opensourcephysics/resources/controls/images/pause.gif\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    getView().getElement("buttonstep").setProperty("text", translateString("View.buttonstep.text","\"step\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    // The superclass call follows the element settings.
    super.setViewLocale();
  }

}
