/*
 * Paints a panel filled with the image file named by avatar, stretched to the panel's current size
 * over the same dark blue background.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class PanneauDessin extends JPanel {

	String avatar;

	PanneauDessin(String avatar) {
		super ();
		this.setBackground(new Color(52,64,100));
		this.avatar=avatar;
	}

	public void paintComponent(Graphics g)	{

		Dimension d = getSize();

		super.paintComponent(g);
		// Passing this panel as observer makes it repaint as the image finishes loading.
		g.setColor(new Color(0,0,36));    g.drawImage(getToolkit().getImage(avatar),0,0,d.width,d.height,new Color(52,64,100),this);
	}

} // fin de la classe PanneauDessin
