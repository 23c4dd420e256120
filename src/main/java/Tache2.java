/*
 * Timer task that puts a rolled die's result on its button: PanneauSuperieur schedules one per
 * die, one second after that die's animation starts. The task re-posts itself to the Swing event
 * thread, then looks up which of the five buttons it was given and, if that die is flagged for
 * rolling, sets its icon from the die's current result.
 */
import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

//-------------------------------------------//	
class Tache2 extends TimerTask {

	PanneauInferieur panneauInferieur;
	JButton action;

	Tache2(PanneauInferieur panneauInferieur, JButton action) {
		this.panneauInferieur = panneauInferieur;
		this.action = action;				
	}

	/**
	 * Buttons are matched by reference, first match wins; a button that matches none, or whose die
	 * flag is false, leaves every icon unchanged.
	 */
	public void run() {
		//la tâche, lancée par le timer, s'exécute sur le fil Swing
		if (!SwingUtilities.isEventDispatchThread()) { SwingUtilities.invokeLater(this); return; }
		//affiche le résultat sur le bouton du dé lancé
		if (action==panneauInferieur.action1 && panneauInferieur.de1==true){
			action.setIcon(panneauInferieur.imageResultat(panneauInferieur.resultat1,"a"));
		}
		else 
			if (action==panneauInferieur.action2 && panneauInferieur.de2==true){
				action.setIcon(panneauInferieur.imageResultat(panneauInferieur.resultat2,"a"));
			}
		else 		
			if (action==panneauInferieur.action3 && panneauInferieur.de3==true){
				action.setIcon(panneauInferieur.imageResultat(panneauInferieur.resultat3,"a"));
			}
		else 
			if (action==panneauInferieur.action4 && panneauInferieur.de4==true){
				action.setIcon(panneauInferieur.imageResultat(panneauInferieur.resultat4,"a"));
			}	
		else{
			if (action==panneauInferieur.action5 && panneauInferieur.de5==true){
				action.setIcon(panneauInferieur.imageResultat(panneauInferieur.resultat5,"a"));	
			}
		}		
	}//run
}//fin de classe
//-------------------------------------------//
