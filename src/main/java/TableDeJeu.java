import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

//-------------------------------------------//	TABLE DE JEU Elle contient le panneauSuperieur et le panneauInferieur
class TableDeJeu extends JPanel {

	PanneauSuperieur panneauSuperieur;
	PanneauInferieur panneauInferieur;
	private final Color bleu = new Color(52,64 ,100);
	GestionSouris evenementsSouris;

	Partie partie;

	//---------------------------------------------------------------------------------------
	TableDeJeu(Partie partie, GestionSouris evenementsSouris,GrilleGraphique1 g1,GrilleGraphique3 g3) {

		//mise à jour de l'objet score en cours
		this.partie = partie;
		//initialisation des évènements souris prévus à la classe GestionSouris

		this.evenementsSouris = evenementsSouris;
		//mise en forme de la table de jeu

		setLayout(new BorderLayout());

		if(g1==null){
			panneauSuperieur = new PanneauSuperieur(partie,null,g3);
		}
		else{	
			panneauSuperieur = new PanneauSuperieur(partie,g1,null);
		}
		if(g1==null){
			panneauInferieur = new PanneauInferieur(partie,panneauSuperieur,evenementsSouris,null,g3);
		}
		else{	
			panneauInferieur = new PanneauInferieur(partie,panneauSuperieur,evenementsSouris,g1,null);
		}

		panneauSuperieur.panneauInferieur=panneauInferieur;
		panneauInferieur.setBackground(bleu);
		panneauSuperieur.setBackground(bleu);
		//insertion des panneaux dans la table de jeu
		add(panneauSuperieur, BorderLayout.CENTER);
		add(panneauInferieur, BorderLayout.SOUTH);
	}//fin du constructeur

}//fin de classe
//-------------------------------------------//
