import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

//-------------------------------------------//	PANNEAU PROFIL
class ProfilGraphique extends JPanel{

	Partie partieCourante;

	JPanel lesBoutons;//Panneau SOUTH contenant les photos
	JPanel profilNord;//Panneau CENTER contenant l'image, les labels et les champs de texte
	JPanel[] tableauPanneauScore;//un panneau affecté à chaque joueur pour le nom et le score du joueur
	JPanel panneauTexte;
	PanneauDessin imageAvatar;
	JPanel[] tableauImageAvatar_p;
	JPanel[] tableauPanneauDetails;
	JLabel[] tableauJLabelScore;
	JLabel[] tableauJLabelNom;
	Graphics g;


	JLabel labelNom = new JLabel("Nom :");
	JLabel labelVictoires = new JLabel("Victoires :");
	JLabel labelDefaites = new JLabel("Defaites :");
	JLabel labelRang = new JLabel("Rang :");
	JLabel labelScore = new JLabel("Score :");

	JLabel champNom = new JLabel();
	JLabel champVictoires = new JLabel();
	JLabel champDefaites = new JLabel();
	JLabel champRang = new JLabel();
	JLabel champScore = new JLabel();

	JPanel tableauLabels = new JPanel();
	JPanel tableauChamps = new JPanel();
	private final Color bleu = new Color(52,64 ,100);
	private final Color bleu_clair = new Color(194, 203, 216);
	private final Color noir=new Color(34, 34, 34);

	//-----------------------------------------------------------------------	
	//------------------------------------------
	ProfilGraphique(Partie partie){//1 lecture d'une partie
		partieCourante=partie;
		//----------------------------------------------------------------------------------
		//----------------------------------< PANNEAUX>---------------------------
		setBackground(bleu);
		lesBoutons = new JPanel();
		lesBoutons.setBackground(bleu);
		profilNord = new JPanel();
		profilNord.setBackground(bleu);
		tableauPanneauScore = new JPanel[partieCourante.nb_joueurs+1];//un de plus que nb_joueurs : les joueurs sont indexés de 1 à nb_joueurs
		panneauTexte = new JPanel();
		panneauTexte.setBackground(bleu);
		tableauImageAvatar_p = new JPanel[partieCourante.nb_joueurs+1];
		tableauPanneauDetails = new JPanel[partieCourante.nb_joueurs+1];
		tableauJLabelScore = new JLabel[partieCourante.nb_joueurs+1];
		tableauJLabelNom = new JLabel[partieCourante.nb_joueurs+1];
		//----------------------------------------------------------------------------------
		//----------------------------------------------------------------------------------
		setLayout(new BorderLayout(3,3));
		profilNord.setLayout(new BorderLayout(5,5));//Layout prioritaire en CENTER
		//----------------------------------------------------------------------------------
		//----------------------------------<IMAGE AVATAR>----------------------

		imageAvatar = new PanneauDessin (partieCourante.profils[partieCourante.joueur_courant].avatar);//en fonction de l'avatar associé au profil du joueur courant
		imageAvatar.setPreferredSize(new Dimension(100,95));
		imageAvatar.setBackground(bleu);
		profilNord.add(imageAvatar,BorderLayout.WEST);
		//----------------------------------------------------------------------------------
		//----------------------------------<TABLEAU LABELS ET CHAMPS DE TEXTE>----------------------
		//--labels
		labelNom.setForeground(Color.white);
		labelVictoires.setForeground(Color.white);
		labelDefaites.setForeground(Color.white);
		labelRang.setForeground(Color.white);
		labelScore.setForeground(Color.white);
		//--champs de texte
		champNom.setForeground(Color.white);
		champNom.setHorizontalAlignment(JLabel.RIGHT);
		champVictoires.setForeground(Color.white);
		champVictoires.setHorizontalAlignment(JLabel.RIGHT);
		champDefaites.setForeground(Color.white);
		champDefaites.setHorizontalAlignment(JLabel.RIGHT);
		champRang.setForeground(Color.white);
		champRang.setHorizontalAlignment(JLabel.RIGHT);
		champScore.setForeground(Color.white);
		champScore.setHorizontalAlignment(JLabel.RIGHT);
		//--tableaux
		tableauLabels.setLayout(new GridLayout(0,1,2,2));
		tableauLabels.add(labelNom);
		tableauLabels.add(labelVictoires);
		tableauLabels.add(labelDefaites);
		tableauLabels.add(labelRang);
		tableauLabels.add(labelScore);
		tableauLabels.setBackground(bleu);
		tableauChamps.setLayout(new GridLayout(0,1,2,2));
		tableauChamps.add(champNom);
		tableauChamps.add(champVictoires);
		tableauChamps.add(champDefaites);
		tableauChamps.add(champRang);
		tableauChamps.add(champScore);
		tableauChamps.setBackground(bleu);
		//----------------------------------------------------------------------------------
		//insertion des 2 tableaux dans le panneau texte
		panneauTexte.setLayout(new BorderLayout(5,5));	
		panneauTexte.add(tableauLabels,BorderLayout.CENTER);
		panneauTexte.add(tableauChamps,BorderLayout.LINE_END);
		profilNord.add(panneauTexte,BorderLayout.CENTER);

		//----------------------------------------------------------------------------------
		//----------------------------------<DIMENSIONNEMENT DES PANNEAUX DES AVATARS_p ET CREATION DE L'AVATAR_P>----------------------

		//on crée uniquement les avatar_p correspondant aux joueurs présents

		//-----------------IMAGES PHOTOS et le score correspondant
		for (int i = 1; i <= partieCourante.nb_joueurs; i++) { 	 
			tableauPanneauScore[i] = new JPanel();
			tableauPanneauScore[i].setBackground(bleu);
			lesBoutons.add(tableauPanneauScore[i]);	
			tableauPanneauScore[i].setLayout(new BorderLayout(0,0));
			//------------------------------------------
			tableauImageAvatar_p[i] = new PanneauDessin(partieCourante.profils[i].avatar_p);
			tableauImageAvatar_p[i].setPreferredSize(new Dimension(33,31));
			tableauImageAvatar_p[i].setBackground(bleu);
			tableauPanneauScore[i].add(tableauImageAvatar_p[i], BorderLayout.NORTH);
			//------------------------------------------
			tableauPanneauDetails[i] = new JPanel();
			tableauPanneauDetails[i].setBackground(bleu);
			tableauPanneauDetails[i].setLayout(new BorderLayout(0,0));
			//------------------------------------------
			
			tableauJLabelNom[i] = new JLabel(partieCourante.profils[i].nom);
			tableauJLabelNom[i].setForeground(Color.white);
			tableauJLabelNom[i].setFont(new Font("Helvetica",Font.PLAIN,9));
			//------------------------------------------
			tableauJLabelScore[i] = new JLabel (Integer.toString(partieCourante.grilles[i].score[0][18]));
			tableauJLabelScore[i].setForeground(Color.white);
			tableauJLabelScore[i].setFont(new Font("Helvetica",Font.PLAIN,10));
			//------------------------------------------
			tableauPanneauDetails[i].add(tableauJLabelNom[i], BorderLayout.NORTH);
			tableauPanneauDetails[i].add(tableauJLabelScore[i], BorderLayout.SOUTH);
			//------------------------------------------
			tableauPanneauScore[i].add(tableauPanneauDetails[i], BorderLayout.CENTER);//Insertion des score au tableau de labels du panneau tour joueur
			//------------------------------------------
		}//fin boucle
		//----------------------------------------------------------------------------------
		lireProfil();
		//------------------------------
		add(profilNord,BorderLayout.CENTER);
		add(lesBoutons,BorderLayout.SOUTH);
	}//fin de fonction	
	//------------------------------------------
	public void lireProfil(){//Appelée à la modification du joueur courant

		imageAvatar.avatar=partieCourante.profils[partieCourante.joueur_courant].avatar;
		imageAvatar.repaint();
		//-----------------------
		champNom.setText(partieCourante.profils[partieCourante.joueur_courant].nom);
		champRang.setText(partieCourante.profils[partieCourante.joueur_courant].rang);
		champVictoires.setText(Integer.toString(partieCourante.profils[partieCourante.joueur_courant].victoires));
		champDefaites.setText(Integer.toString(partieCourante.profils[partieCourante.joueur_courant].defaites));
		champScore.setText(Integer.toString(partieCourante.profils[partieCourante.joueur_courant].meilleurScore));
		//-----------------------
		//on met à jour le score affiché du joueur précédent : il faut modifier le JLabel existant et non pas en créer un nouveau
		if (partieCourante.joueur_courant==1){
			tableauJLabelScore[partieCourante.nb_joueurs].setText(Integer.toString(partieCourante.grilles[partieCourante.nb_joueurs].score[0][18]));
		}
		else{
			tableauJLabelScore[partieCourante.joueur_courant-1].setText(Integer.toString(partieCourante.grilles[partieCourante.joueur_courant-1].score[0][18]));	
		}
	}	//------------------------------------------	
	public void calculJoueurSuivant(){//Définit le joueur suivant, à une fin du tour et lance l'action fin du jeu si on a fini le dernier tour

		int pos=0;
		int tourFinal=13*partieCourante.regle-1;//tour compté à partir de 0
		int nbJoueurs=partieCourante.nb_joueurs;
		int[] tableauclassement = new int[nbJoueurs];
		int[] tableauscore = new int[nbJoueurs];
		int joueurCourant= partieCourante.joueur_courant;
		if (joueurCourant==nbJoueurs && partieCourante.tour==tourFinal){//Si on se trouve à la fin de la partie
			int i;
			for(i=0; i<nbJoueurs; i++){
				tableauclassement[i]=i+1; //Initialisation du tableau classement
				tableauscore[i]=partieCourante.grilles[i+1].score[0][18];
				//rentre l'élément score dans le tableau tableauscore, contenant les scores
				partieCourante.profils[i+1].defaites=partieCourante.profils[i+1].defaites+1;
				//on incrémente le nombre de défaites de tous les joueurs, corrigé ensuite pour le vainqueur
				if (partieCourante.profils[i+1].meilleurScore < tableauscore[i]){
					partieCourante.profils[i+1].meilleurScore = tableauscore[i];
					//sauvegarde le meilleur score dans le profil du joueur
				}
			}//Fin for

			if (nbJoueurs!=1){
				//--------tri par insertion décroissant des scores
				for(i=1; i<nbJoueurs; i++){
					int temp1 = tableauscore[i];
					int temp2 = tableauclassement[i];
					int insert = 0;
					for(int j=0; ((insert == 0)&&(j<i)); j++){
						if(temp1 > tableauscore[j]){
							pos = j;
							insert = 1;
						}//Fin if
					}//Fin for
					if (insert == 1){
						for(int k=i; k > pos; k--){
							tableauscore[k] = tableauscore[k-1];
							tableauclassement[k] = tableauclassement[k-1];
						}//Fin for
						tableauscore[pos] =temp1;
						tableauclassement[pos] =temp2;
					}//Fin if
				}//Fin for
			}//Fin if

			if (nbJoueurs!=1 || tableauscore[0]>=250*partieCourante.regle){//plusieurs joueurs, ou joueur seul ayant marqué au moins 250*regle
				partieCourante.profils[tableauclassement[0]].defaites=partieCourante.profils[tableauclassement[0]].defaites-1;
				partieCourante.profils[tableauclassement[0]].victoires=partieCourante.profils[tableauclassement[0]].victoires+1;
				//on retire au vainqueur la défaite comptée plus haut et on lui ajoute une victoire
			}
			partieCourante.profils[tableauclassement[0]].calculRang(partieCourante.profils[tableauclassement[0]].victoires);
			//Calcul du rang du joueur vainqueur en fonction de sa nouvelle statistique de victoire

			JLabel[] tablabel = new JLabel[nbJoueurs];//Tableau de JLabel. Nb JLabel=nb Joueur
			JFrame fen = new JFrame("RESULTATS DE LA PARTIE");//Mep du cadre afficher le classement
			fen.setSize(250, 50*nbJoueurs);
			Dimension dim=Toolkit.getDefaultToolkit().getScreenSize();//Recherche résolution de l'écran
			fen.setLocation((dim.width-250)/2,(dim.height-(50*nbJoueurs))/2);//Placer la fenêtre au milieu de l'écran
			//(((largeur de l'ecran-largeur voulue)/2),((hauteur de l'ecran-hauteur voulue)/2))
			JPanel panneau = new JPanel();//création d'un panneau
			fen.getContentPane().add(panneau,BorderLayout.CENTER);//placer le panneau au centre
			panneau.setBackground(bleu);//colorer le fond du panneau
			panneau.setLayout(new GridLayout(nbJoueurs,1));//Créer un tableau de nbJoueurs lignes et 1 colonne
			for(i=0; i<nbJoueurs; i++){//Automatisation nombre de joueurs
				tablabel[i] = new JLabel("           "+(i+1)+". "+tableauscore[i]+"   "+partieCourante.profils[tableauclassement[i]].nom);//Modifier le Label
				tablabel[i].setForeground(Color.white);//Ecriture en blanc
				panneau.add(tablabel[i]);//Placer les labels dans le tableau du panneau
			}//Fin for
			fen.show();//Afficher la fenêtre
			tableauJLabelScore[joueurCourant].setText(Integer.toString(partieCourante.grilles[joueurCourant].score[0][18]));//score final du dernier joueur
		}//Fin if
		else{
			if (joueurCourant==nbJoueurs){
				partieCourante.tour++;
			}//Fin if
			int joueurSuivant = joueurCourant%nbJoueurs+1;//Suivant
			partieCourante.joueur_courant = joueurSuivant;//Mettre a jour le joueur courant
		}//Fin du else
	}//fin de fonction
}//fin de classe
//-------------------------------------------//PROFIL
