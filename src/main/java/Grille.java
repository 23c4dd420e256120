/**
 * Written by Java serialization with the objects that hold it, so subclass fields must be
 * serializable too.
 */
abstract class Grille implements java.io.Serializable {
	// table pour compter le nombre de chaque de
	int[] nombreDe = new int[7];
	// le tableau des scores
	int[][] score;
	// les compteurs des combinaison
	int compteurC, compteurD;
	/**
	 * Receives the five dice values.
	 */
	abstract void miseAJour(int de1, int de2, int de3, int de4, int de5);
}
