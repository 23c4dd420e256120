/*
 * Gives JButtons a hover effect: on entry the button turns light blue with dark text, a hand
 * cursor and a dark 1-pixel outline, and on exit it returns to blue with white text and a white
 * outline. Disabled buttons are left unchanged. Click and press events are ignored.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.border.Border;

// classe d'établissement des évènements souris
class GestionSouris implements MouseListener{

	// les couleurs
	private final Color bleu = new Color(52, 64, 100);
	private final Color bleu_clair = new Color(194, 203, 216);	
	private final Color noir = new Color(34,34,34);
	
	// les décorations
	private Insets marge;
	private Border bordureVide, bordurePleine;
	
	// singleClick
	public void mouseClicked(MouseEvent evt) { 
	} 
	 
	// survol
	public void mouseEntered(MouseEvent evt) { 
		// The cast assumes this listener is only registered on JButtons; any other source throws
		// ClassCastException.
		JButton boutonOrigine = (JButton) evt.getSource();
		if (boutonOrigine.isEnabled()) {
			marge =  boutonOrigine.getInsets();
			// Shrinking each inset by 1 and adding a 1-pixel line keeps the total border size
			// constant, e.g. insets 2,14,2,14 become 1,13,1,13 plus the line, so the button does
			// not shift.
			bordureVide = BorderFactory.createEmptyBorder(marge.top-1, marge.left-1, marge.bottom-1, marge.right-1);
			bordurePleine = BorderFactory.createLineBorder(noir, 1);
			boutonOrigine.setForeground(noir);
			boutonOrigine.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			boutonOrigine.setBackground(bleu_clair);
			boutonOrigine.setBorder(BorderFactory.createCompoundBorder(bordurePleine,bordureVide));
		}
	} 

	// fin de survol
	public void mouseExited(MouseEvent evt) {
	 	JButton boutonOrigine = (JButton) evt.getSource();
	 	if (boutonOrigine.isEnabled()) {
			marge =  boutonOrigine.getInsets();
		 	bordureVide = BorderFactory.createEmptyBorder(marge.top-1, marge.left-1, marge.bottom-1, marge.right-1);
		 	// The same inset arithmetic as on entry, so repeated hovers keep the size stable.
		 	bordurePleine = BorderFactory.createLineBorder(Color.white, 1);
			boutonOrigine.setForeground(Color.white);
			boutonOrigine.setCursor(Cursor.getDefaultCursor());
			boutonOrigine.setBackground(bleu);
			boutonOrigine.setBorder(BorderFactory.createCompoundBorder(bordurePleine,bordureVide));
		}
	} 

	// click enfonce
	public void mousePressed(MouseEvent evt) { 
	} 

	// fin de clic
	public void mouseReleased(MouseEvent evt) { 
	}
}
