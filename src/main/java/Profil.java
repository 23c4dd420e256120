import java.awt.Component;
import java.io.Serializable;

//-------------------------------------------//	DEBUT CLASS PROFILE	
class Profil extends Component implements Serializable {

	String nom;
	int victoires; 
	int defaites;
	int meilleurScore; //le meilleur score réalisé dans une partie terminée
	String avatar; //chemin de l'avatar
	String avatar_p; //chemin de l'avatar photo
	String rang; //rang du joueur lié à ses victoires, défini au départ et modifié après chaque victoire
	String[] tableauRang = {"Debutant", "Novice", "Initie", "Intermediaire", "Avance", "Maitre", "Grand Maitre", "Jean-Claude Van Damme is my brother", "Entite Speciale", "Provost" };
	int l=10;
	
	//-----------------------------------------------------------------------
	Profil(int numeroJoueur) {
		//nom par défaut numéroté n
		nom = "Joueur " + numeroJoueur;
		avatar = "images/avatars/darkwizard.gif";//fichier .gif image seul
		avatar_p = "images/avatars/darkwizard_p.gif";//fichier .gif image+cache
		victoires = 0;
		defaites = 0;
		meilleurScore = 0;
		calculRang(victoires);
	}//fin de fonction
	//-----------------------------------------------------------------------
	public void calculRang(int _victoires) {//calcul du rang selon le nombre de victoires
		if (_victoires < l) {//si le nombre de victoires est inférieur au maximum de rang
			rang = tableauRang[_victoires];
		}
		else //si le nombre de victoires est supérieur au maximum de rang
			rang = tableauRang[l-1];
	}//fin de fonction	
}//fin de class PROFILE
//-------------------------------------------//
