/*
 * Stand-in written for dragx2vtat, not the EJS library itself: only what the program needs.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A button that shows textOn and imageOn and runs actionOn while its variable is true, and the Off
 * pair while it is false.
 */
public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private final String[] texts = {"", ""};
  private final Icon[] icons = new Icon[2];
  private boolean state = true;

  public ControlTwoStateButton() {
    button.addActionListener(event -> runAction(state ? "actionOn" : "actionOff"));
  }

  public Object getObject() {
    return button;
  }

  @Override
  protected void setValue(String property, Object value) {
    int pair = property.endsWith("On") ? 0 : 1;
    if ("variable".equals(property)) state = bool(value);
    else if (property.startsWith("text")) texts[pair] = text(value);
    else if (property.startsWith("image")) {
      Image image = ResourceLoader.getImage(text(value));
      icons[pair] = image == null ? null : new ImageIcon(image);
    } else {
      super.setValue(property, value);
      return;
    }
    button.setText(texts[state ? 0 : 1]);
    button.setIcon(icons[state ? 0 : 1]);
  }
}
