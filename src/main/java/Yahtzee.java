public class Yahtzee {
	public static void main(String[] args) {	

	new Demarrage();//lance l'application

	}//fin du main
}//fin de classe
