import java.awt.Color;
import java.awt.Image;
import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

//-------------------------------------------//	TACHES
class Tache extends TimerTask {
	//ce timer a deux modes différents en fonction de la liste de variables d'appel-------------------
	PanneauSuperieur panneauSuperieur;//utilisé par tous les modes
	PanneauInferieur panneauInferieur;//utilisé par tous les modes
	GrilleGraphique1 grilleGraphique1;//utilisé UNIQUEMENT par le mode mise à jour grille
	GrilleGraphique3 grilleGraphique3;//utilisé UNIQUEMENT par le mode mise à jour grille
	Image imageDessin;
	Partie partie;//utilisé uniquement par le mode mise à jour
	JButton action;
	private final Color bleu = new Color(52,64 ,100);

	Tache(PanneauSuperieur panneauSuperieur, PanneauInferieur panneauInferieur, Image imageDessin, JButton action) {
		this.panneauSuperieur = panneauSuperieur;
		this.panneauInferieur = panneauInferieur;
		this.imageDessin = imageDessin;
		this.action = action;				
	}

	Tache(PanneauSuperieur panneauSuperieur, PanneauInferieur panneauInferieur, Image imageDessin, JButton action,Partie partie,GrilleGraphique1 g1,GrilleGraphique3 g3) {
		this.panneauSuperieur = panneauSuperieur;
		this.panneauInferieur = panneauInferieur;
		this.imageDessin = imageDessin;
		this.action = action;	
		this.partie = partie;
		if(g1==null){
			this.grilleGraphique3 = g3;
		}
		else{	
			this.grilleGraphique1 = g1;
		}
	}

	public void run() {
		//la tâche, lancée par le timer, s'exécute sur le fil Swing
		if (!SwingUtilities.isEventDispatchThread()) { SwingUtilities.invokeLater(this); return; }

		panneauSuperieur.imageDessin = imageDessin;
		//----------	

		//----------
		if(action==null){//MODE MAJ RESULTATS

			if(panneauInferieur.nbrelancers<3)
				panneauInferieur.lancer.setEnabled(true);

			partie.grilles[partie.joueur_courant].miseAJour(panneauInferieur.resultat1,panneauInferieur.resultat2,panneauInferieur.resultat3,panneauInferieur.resultat4,panneauInferieur.resultat5);

			if(grilleGraphique1==null)
				grilleGraphique3.lireGrille();
			else	
				grilleGraphique1.lireGrille();
		}//fin du mode maj

		panneauSuperieur.repaint();
	}//run
}//fin de classe

//-------------------------------------------//
