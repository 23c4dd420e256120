/*
 * Saves and reloads a game and a profile through the program's own file choosers, writing into a
 * JUnit temporary folder. A button that opens a modal chooser is clicked later on the Swing
 * thread, which leaves the test thread free to find the chooser and approve a file. The test then
 * polls until the file has content and no dialog is showing, and checks that the process no longer
 * holds the file open. Loading is checked from the game menu, the start window and the profile
 * window of a new game, by reading the Partie behind the displayed game.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.io.File;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// sauvegarde et chargement des parties et des profils par les sélecteurs de fichiers du programme
class SauvegardeTest {

	/**
	 * JUnit gives each test a fresh folder and removes it afterwards.
	 */
	@TempDir
	File dossier;

	@AfterEach
	void fermer() throws Exception {
		Outils.fermerTout();
	}

	// clique le bouton ou l'item sans attendre : il ouvre un dialogue modal
	static void cliquerPlusTard(java.awt.Container fenetre, String texte) {
		// A waiting call would block here until the modal dialog closed, which only the test
		// thread can make happen.
		SwingUtilities.invokeLater(() -> Outils.bouton(fenetre, texte).doClick());
	}

	static ProfilGraphique jeuAffiche() throws InterruptedException {
		assertTrue(Outils.attendre(() -> Outils.fenetre("Yahtzee!") != null, 5000));
		// The ProfilGraphique of the game frame gives access to the Partie it displays.
		return Outils.composant(Outils.fenetre("Yahtzee!"), ProfilGraphique.class, null);
	}

	@Test
	void unePartieSauvegardeeSeChargeDepuisLeMenuEtDepuisLAccueil() throws Exception {
		LancerPartie jeu = PartieTest.lancer(2, 3);
		PartieTest.tour(jeu, 1, 1, new int[] {1, 1, 1, 2, 2});
		PartieTest.tour(jeu, 3, 14, new int[] {5, 5, 5, 5, 5});
		PartieTest.tour(jeu, 2, 15, new int[] {6, 6, 6, 5, 5});
		// These values are changed by hand so the reload can show that they went through the file.
		jeu.partie.relance = false;
		jeu.partie.profils[2].victoires = 3;
		File fichier = new File(dossier, "partie");
		cliquerPlusTard(jeu.fenetre.getJMenuBar(), "Sauvegarder la partie");
		Outils.choisirFichier(fichier);
		assertTrue(Outils.attendre(() -> fichier.length() > 0 && Outils.dialogue(null) == null, 5000));
		Outils.edt(() -> {}); // la sauvegarde est finie : le fichier écrit est fermé
		// Outils.ouvert lists /proc/self/fd, so this check relies on Linux.
		assertFalse(Outils.ouvert(fichier));

		// Fichier > Charger une partie : la fenêtre du jeu est remplacée, les boutons gardent le survol
		cliquerPlusTard(jeu.fenetre.getJMenuBar(), "Charger une partie");
		Outils.choisirFichier(fichier);
		// The old frame must be gone and a new frame with the same title must be showing.
		assertTrue(Outils.attendre(() -> !jeu.fenetre.isShowing() && Outils.fenetre("Yahtzee!") != null, 5000));
		Frame fenetre = Outils.fenetre("Yahtzee!");
		assertTrue(Arrays.stream(Outils.bouton(fenetre, "Lancer les des").getMouseListeners()).anyMatch(l -> l instanceof GestionSouris));
		Outils.edt(() -> fenetre.dispose());

		// Charger une partie depuis l'accueil : même partie, grille du joueur 2 affichée avant tout lancer
		Demarrage[] accueil = new Demarrage[1];
		Outils.edt(() -> accueil[0] = new Demarrage());
		cliquerPlusTard(accueil[0].fenetre, "Charger une partie");
		Outils.choisirFichier(fichier);
		ProfilGraphique profil = jeuAffiche();
		Partie partie = profil.partieCourante;
		assertEquals(2, partie.joueur_courant);
		assertEquals(3, partie.regle);
		assertFalse(partie.relance);
		assertEquals(3, partie.grilles[1].score[1][1]);
		assertEquals(28, partie.grilles[1].score[2][15]);
		assertEquals("Joueur 2", profil.champNom.getText());
		assertEquals("3", profil.champVictoires.getText());
		GrilleGraphique3 grille = Outils.composant(Outils.fenetre("Yahtzee!"), GrilleGraphique3.class, null);
		assertEquals("50", grille.valeurs[3][14].getText());
		assertEquals("50", grille.valeurs[0][19].getText());
		assertEquals("", grille.valeurs[1][1].getText());
	}

	@Test
	void unProfilChargePuisValideEstCeluiDeLaPartie() throws Exception {
		Profil sauve = new Profil(1);
		sauve.victoires = 4;
		// The rank is computed from 4 wins before saving, and is read back below as "Avance".
		sauve.calculRang(4);
		File fichier = new File(dossier, "profil");
		GestionProfil[] gestion = new GestionProfil[1];
		Outils.edt(() -> gestion[0] = new GestionProfil(null, sauve, 0, new GestionSouris()));
		// le nom tapé dans le champ Nom, sans Entrée, est celui que Sauvegarder écrit
		Outils.edt(() -> Outils.composant(gestion[0].fenetre, JTextField.class, null).setText("Alice"));
		cliquerPlusTard(gestion[0].fenetre, "Sauvegarder");
		Outils.choisirFichier(fichier);
		assertTrue(Outils.attendre(() -> fichier.length() > 0 && Outils.dialogue(null) == null, 5000));
		Outils.edt(() -> {});
		assertFalse(Outils.ouvert(fichier));
		Outils.edt(() -> gestion[0].fenetre.dispose());

		Outils.edt(() -> new NouvellePartie(new GestionSouris()));
		JFrame nouvelle = (JFrame) Outils.fenetre("Créer une nouvelle partie");
		Outils.edt(() -> Outils.bouton(nouvelle, "Joueur 1").doClick());
		Frame profilJoueur = Outils.fenetre("Gestion du Profil");
		cliquerPlusTard(profilJoueur, "Charger");
		Outils.choisirFichier(fichier);
		// Waiting for no dialog ensures the chooser has closed and the profile is loaded before
		// Valider is clicked.
		assertTrue(Outils.attendre(() -> Outils.dialogue(null) == null, 5000));
		Outils.edt(() -> Outils.bouton(profilJoueur, "Valider").doClick());
		// passer à deux joueurs garde le profil validé du joueur 1
		Outils.edt(() -> Outils.composant(nouvelle, JComboBox.class, null).setSelectedItem("2"));
		Outils.edt(() -> Outils.bouton(nouvelle, "Démarrer").doClick());

		Partie partie = jeuAffiche().partieCourante;
		assertEquals(2, partie.nb_joueurs);
		Profil joueur = partie.profils[1];
		// The typed name, the 4 wins and the rank derived from them all come back from the file.
		assertEquals("Alice", joueur.nom);
		assertEquals(4, joueur.victoires);
		assertEquals("Avance", joueur.rang);
	}

	@Test
	void aideCreditsAfficheSonDialogue() throws Exception {
		LancerPartie jeu = PartieTest.lancer(1, 1);
		cliquerPlusTard(jeu.fenetre.getJMenuBar(), "Crédits");
		assertTrue(Outils.attendre(() -> Outils.dialogue("Crédits") != null, 5000));
		JDialog credits = Outils.dialogue("Crédits");
		// The credits dialog must hold a label whose text is exactly "Yahtzee".
		assertNotNull(Outils.composant(credits, javax.swing.JLabel.class, "Yahtzee"));
	}
}
