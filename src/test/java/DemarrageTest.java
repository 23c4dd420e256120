/*
 * Drives the start window on the Swing thread, then starts a new game from it. The game test
 * clicks through the new-game window, rolls the dice, and waits until the dice animation has
 * written its results.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DemarrageTest {

	@AfterEach
	void fermer() throws Exception {
		Outils.fermerTout();
	}

	@Test
	void laFenetreDAccueilOffreSesTroisBoutons() throws Exception {
		// A one-cell array lets the lambda run on the Swing thread hand back the window it built.
		Demarrage[] accueil = new Demarrage[1];
		Outils.edt(() -> accueil[0] = new Demarrage());
		assertTrue(accueil[0].fenetre.isShowing());
		for (String texte : new String[] {"Nouvelle partie", "Charger une partie", "Quitter"})
			assertNotNull(Outils.bouton(accueil[0].fenetre, texte), texte);
	}

	@Test
	void uneNouvellePartieLanceLesDesEtProposeLeurScore() throws Exception {
		Demarrage[] accueil = new Demarrage[1];
		Outils.edt(() -> accueil[0] = new Demarrage());
		// Each click runs to its end on the Swing thread before the next window is looked up by
		// its title.
		Outils.edt(() -> Outils.bouton(accueil[0].fenetre, "Nouvelle partie").doClick());
		Outils.edt(() -> Outils.bouton(Outils.fenetre("Créer une nouvelle partie"), "Démarrer").doClick());
		Frame jeu = Outils.fenetre("Yahtzee!");
		PanneauInferieur des = Outils.composant(jeu, PanneauInferieur.class, null);
		GrilleGraphique1 grille = Outils.composant(jeu, GrilleGraphique1.class, null);

		Outils.edt(() -> des.lancer.doClick());
		// la grille est mise à jour après l'animation des cinq dés (une seconde chacun)
		JButton[] boutons = {des.action1, des.action2, des.action3, des.action4, des.action5};
		assertTrue(Outils.attendre(() -> !grille.valeurs[15].getText().isEmpty() && boutons[4].getIcon() != des.image0a, 15000));

		int[] valeurs = {des.resultat1, des.resultat2, des.resultat3, des.resultat4, des.resultat5};
		int somme = 0;
		for (int i = 0; i < 5; i++) {
			assertTrue(valeurs[i] >= 1 && valeurs[i] <= 6);
			// Each die button shows the "a" image of its own result.
			assertSame(des.imageResultat(valeurs[i], "a"), boutons[i].getIcon());
			somme += valeurs[i];
		}
		assertEquals(Integer.toString(somme), grille.valeurs[15].getText());
	}
}
