import java.io.Serializable;

//------------------------------------------
//Partie	sauvegarde d'une partie sérialisable et lecture des informations contenues dans une partie préexistante

class Partie implements Serializable {
	
	int joueur_courant = 1;//indice du joueur courant
	int nb_joueurs;//nombre de joueurs total
	int tour;//tour de jeu identique pour tous les joueurs
	int lance;//nombre de lancers du joueur courant
	boolean relance;//choix d'un joueur pour les relance(true) ou non(false)
	int regle=1;//regle par défaut
	Grille[] grilles;
	Profil[] profils;	

	Partie(int nb_joueurs,boolean relance,Grille[] grilles, Profil[] profils,int regle){//le constructeur lit les informations transmises
		this.relance=relance;
		this.nb_joueurs=nb_joueurs;
		this.grilles=grilles;
		this.profils=profils;
		this.regle=regle;		
	}//fin de fonction

}//fin de class
