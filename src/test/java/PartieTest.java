import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// parties jouées jusqu'au bout, dés posés par miseAJour et cases validées par les boutons de la grille
class PartieTest {

	// lignes de la grille dans l'ordre croissant, et les dés qui y marquent le plus
	static final int[] LIGNES = {1, 2, 3, 4, 5, 6, 9, 10, 11, 12, 13, 14, 15};
	/**
	 * DES[k] is played on row LIGNES[k].
	 */
	static final int[][] DES = {{1, 1, 1, 1, 1}, {2, 2, 2, 2, 2}, {3, 3, 3, 3, 3}, {4, 4, 4, 4, 4}, {5, 5, 5, 5, 5},
		{6, 6, 6, 6, 6}, {6, 6, 6, 6, 6}, {6, 6, 6, 6, 6}, {3, 3, 3, 2, 2}, {1, 2, 3, 4, 6}, {1, 2, 3, 4, 5}, {6, 6, 6, 6, 6}, {6, 6, 6, 6, 6}};
	static final int[] RATE = {1, 2, 3, 4, 6}; // dés sans yahtzee : la case est rayée (0)
	/**
	 * The 235 is 30+30+25+30+40+50+30 for rows 9 to 15 in the order of DES.
	 */
	static final int MAX = 475; // 105 + 35 + 235 + 100 par colonne remplie ainsi

	@AfterEach
	void fermer() throws Exception {
		Outils.fermerTout();
	}

	static LancerPartie lancer(int nbJoueurs, int regle) throws Exception {
		// Index 0 stays empty: players are numbered from 1.
		Grille[] grilles = regle == 1 ? new Grille1[nbJoueurs + 1] : new Grille3[nbJoueurs + 1];
		Profil[] profils = new Profil[nbJoueurs + 1];
		for (int i = 1; i <= nbJoueurs; i++) {
			grilles[i] = regle == 1 ? new Grille1() : new Grille3();
			profils[i] = new Profil(i);
		}
		LancerPartie[] jeu = new LancerPartie[1];
		Outils.edt(() -> jeu[0] = new LancerPartie(new Partie(nbJoueurs, true, grilles, profils, regle), new GestionSouris()));
		return jeu[0];
	}

	// un tour du joueur courant : les dés comme après un lancer, puis la case choisie et Valider
	static void tour(LancerPartie jeu, int colonne, int ligne, int[] d) throws Exception {
		Outils.edt(() -> {
			// miseAJour sets the proposals directly, with no lancer click and no animation.
			jeu.partie.grilles[jeu.partie.joueur_courant].miseAJour(d[0], d[1], d[2], d[3], d[4]);
			if (jeu.grilleGraphique3 == null) {
				jeu.grilleGraphique1.lireGrille();
				// Row 20 is the Valider button. The chosen cell must be clicked first.
				jeu.grilleGraphique1.valeurs[ligne].doClick();
				jeu.grilleGraphique1.valeurs[20].doClick();
			} else {
				jeu.grilleGraphique3.lireGrille();
				jeu.grilleGraphique3.valeurs[colonne][ligne].doClick();
				jeu.grilleGraphique3.valeurs[0][20].doClick();
			}
		});
	}

	// texte des lignes de la fenêtre de résultats
	static String resultats() {
		Frame fen = Outils.fenetre("RESULTATS DE LA PARTIE");
		assertNotNull(fen, "fenêtre de résultats");
		StringBuilder texte = new StringBuilder();
		JLabel label;
		// Each label found is removed, so the next search returns the following label in tree
		// order.
		while ((label = Outils.composant(fen, JLabel.class, null)) != null) {
			texte.append(label.getText().trim()).append('\n');
			label.getParent().remove(label);
		}
		return texte.toString();
	}

	// deux joueurs : le joueur 1 raye son yahtzee (dans la colonne libre en 3 colonnes), le joueur 2 marque tout
	static void partieADeux(int regle) throws Exception {
		LancerPartie jeu = lancer(2, regle);
		// Each entry is {column, starting index}. Column 2 starts at index 12 and walks back to 0,
		// matching its descending counter.
		int[][] ordre = regle == 1 ? new int[][] {{1, 0}} : new int[][] {{1, 0}, {2, 12}, {3, 0}};
		for (int[] colonne : ordre) {
			for (int k = 0; k < 13; k++) {
				int n = Math.abs(colonne[1] - k); // colonne 2 : de bas en haut
				// Only the last column in ordre gets the crossed-out yahtzee: column 1 with one
				// column, column 3 with three.
				boolean yahtzee = LIGNES[n] == 14 && colonne[0] == ordre.length;
				// Turns alternate, so the first call is player 1 and the second is player 2, on
				// the same cell.
				tour(jeu, colonne[0], LIGNES[n], yahtzee ? RATE : DES[n]);
				tour(jeu, colonne[0], LIGNES[n], DES[n]);
			}
		}
		// Player 1 loses the 50 for the yahtzee and the 100 bonus, which is 150 in one column
		// only.
		int total1 = regle * MAX - 150, total2 = regle * MAX;
		assertEquals("1. " + total2 + "   Joueur 2\n2. " + total1 + "   Joueur 1\n", resultats());
		Profil p1 = jeu.partie.profils[1], p2 = jeu.partie.profils[2];
		assertEquals(1, p2.victoires);
		assertEquals(0, p2.defaites);
		assertEquals("Novice", p2.rang);
		assertEquals(total2, p2.meilleurScore);
		assertEquals(0, p1.victoires);
		assertEquals(1, p1.defaites);
		assertEquals(total1, p1.meilleurScore);
		assertEquals(Integer.toString(total2), jeu.affichageProfil.tableauJLabelScore[2].getText());
	}

	@Test
	void unePartieADeuxEnUneColonneSeTermineAvecLeClassement() throws Exception {
		partieADeux(1);
	}

	@Test
	void unePartieADeuxEnTroisColonnesSeTermineAvecLeClassement() throws Exception {
		partieADeux(3);
	}

	@Test
	void unJoueurSeulGagneA250PointsEtPerdEnDessous() throws Exception {
		LancerPartie gagnant = lancer(1, 1);
		for (int k = 0; k < 13; k++) tour(gagnant, 1, LIGNES[k], DES[k]);
		assertEquals(1, gagnant.partie.profils[1].victoires);
		assertEquals(0, gagnant.partie.profils[1].defaites);
		assertEquals(MAX, gagnant.partie.profils[1].meilleurScore);

		LancerPartie perdant = lancer(1, 1);
		// The result is 2 + 4 + 4 in the upper part plus 10 for chance, which is 20.
		for (int k = 0; k < 13; k++) tour(perdant, 1, LIGNES[k], new int[] {1, 1, 2, 2, 4});
		assertEquals(0, perdant.partie.profils[1].victoires);
		assertEquals(1, perdant.partie.profils[1].defaites);
		assertEquals(20, perdant.partie.profils[1].meilleurScore);
	}

	@Test
	void enUneColonneChaqueJoueurRetrouveSesCasesLibres() throws Exception {
		LancerPartie jeu = lancer(2, 1);
		tour(jeu, 1, 14, DES[11]); // le joueur 1 remplit son yahtzee
		tour(jeu, 1, 1, DES[0]);
		tour(jeu, 1, 1, DES[0]); // sa grille, yahtzee rempli, est affichée avant le tour du joueur 2
		JButton[] cases = jeu.grilleGraphique1.valeurs;
		// The grid on show is player 2's: row 1 is taken and row 14 is still open. Rows 7 and 8
		// and rows 16 and up are never clickable.
		for (int i = 1; i < 20; i++)
			assertEquals(i > 1 && i < 16 && i != 7 && i != 8, cases[i].isEnabled(), "ligne " + i);
	}

	@Test
	void enTroisColonnesChaqueJoueurSuitSesPropresCompteurs() throws Exception {
		LancerPartie jeu = lancer(2, 3);
		// Player 1 plays three times and player 2 twice, so the grid on show is player 2's. Its
		// column 1 and column 2 counters are untouched, and column 3 has rows 1 and 2 filled.
		for (int k = 0; k < 3; k++) {
			tour(jeu, 1, k + 1, DES[k]); // joueur 1 : colonne 1, lignes 1 à 3
			if (k < 2) tour(jeu, 3, k + 1, DES[k]); // joueur 2 : colonne 3, lignes 1 et 2
		}
		JButton[][] cases = jeu.grilleGraphique3.valeurs;
		for (int i = 1; i < 20; i++) {
			assertEquals(i == 1, cases[1][i].isEnabled(), "colonne 1, ligne " + i);
			assertEquals(i == 15, cases[2][i].isEnabled(), "colonne 2, ligne " + i);
			assertEquals(i > 2 && i < 16 && i != 7 && i != 8, cases[3][i].isEnabled(), "colonne 3, ligne " + i);
		}
	}
}
