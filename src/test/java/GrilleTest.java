import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

// règles de calcul de Grille1.miseAJour et Grille3.miseAJour : proposition négative, -100 sans proposition
class GrilleTest {

	@Test
	void partieSuperieureEtBonusDe35AuDelaDe62() {
		Grille1 g = new Grille1();
		g.miseAJour(3, 3, 3, 5, 6);
		// With dice 3,3,3,5,6, threes propose 3×3 = 9, fives 5 and sixes 6; lines with no matching
		// die get -100.
		assertArrayEquals(new int[] {-100, -100, -9, -100, -5, -6}, java.util.Arrays.copyOfRange(g.score[1], 1, 7));

		int[] valides = {3, 6, 9, 12, 20, 12}; // 62 : pas de bonus
		for (int i = 1; i < 7; i++) g.score[1][i] = valides[i - 1];
		g.miseAJour(0, 0, 0, 0, 0);
		assertEquals(-100, g.score[1][7]);
		assertEquals(62, g.score[1][8]);

		g.score[1][6] = 18; // 68
		g.miseAJour(0, 0, 0, 0, 0);
		assertEquals(35, g.score[1][7]);
		assertEquals(103, g.score[1][8]);
		assertEquals(103, g.score[1][18]);
	}

	// propositions des lignes 9 à 15 : brelan, carré, full, petite suite, grande suite, yahtzee, chance
	static int[] basDeGrille(int... d) {
		Grille1 g = new Grille1();
		g.miseAJour(d[0], d[1], d[2], d[3], d[4]);
		return java.util.Arrays.copyOfRange(g.score[1], 9, 16);
	}

	@Test
	void combinaisonsDeLaPartieInferieure() {
		assertArrayEquals(new int[] {-17, -100, -100, -100, -100, -100, -17}, basDeGrille(2, 2, 2, 5, 6));
		assertArrayEquals(new int[] {-17, -17, -100, -100, -100, -100, -17}, basDeGrille(4, 4, 1, 4, 4));
		// 3,2,3,2,3 is a full (25), while the three of a kind still proposes the sum, 13.
		assertArrayEquals(new int[] {-13, -100, -25, -100, -100, -100, -13}, basDeGrille(3, 2, 3, 2, 3));
		assertArrayEquals(new int[] {-100, -100, -100, -30, -100, -100, -16}, basDeGrille(1, 2, 3, 4, 6));
		assertArrayEquals(new int[] {-100, -100, -100, -30, -100, -100, -24}, basDeGrille(3, 4, 5, 6, 6));
		assertArrayEquals(new int[] {-100, -100, -100, -30, -40, -100, -20}, basDeGrille(6, 5, 4, 3, 2));
		// 1,2,3,5,6 holds no run of four, so both straights get -100.
		assertArrayEquals(new int[] {-100, -100, -100, -100, -100, -100, -17}, basDeGrille(1, 2, 3, 5, 6));
		// Five fives count as three and four of a kind (sum 25) and as yahtzee (50), but not as a
		// full.
		assertArrayEquals(new int[] {-25, -25, -100, -100, -100, -50, -25}, basDeGrille(5, 5, 5, 5, 5));
	}

	@Test
	void bonusDe100QuandToutLeBasEstMarque() {
		Grille1 g = new Grille1();
		int[] bas = {20, 24, 25, 30, 40, 50, 22};
		for (int i = 9; i < 16; i++) g.score[1][i] = bas[i - 9];
		g.score[1][14] = 0; // yahtzee rayé
		g.miseAJour(0, 0, 0, 0, 0);
		assertEquals(-100, g.score[1][16]);
		assertEquals(161, g.score[1][17]);

		g.score[1][14] = 50;
		g.miseAJour(0, 0, 0, 0, 0);
		assertEquals(100, g.score[1][16]);
		assertEquals(311, g.score[1][17]);
		assertEquals(311, g.score[0][18]);
	}

	@Test
	void enTroisColonnesLesColonnes1Et2SuiventLeurOrdreSansLesLignesDeBonus() {
		Grille3 g = new Grille3();
		g.miseAJour(1, 1, 1, 1, 1);
		assertEquals(-5, g.score[1][1]); // colonne 1 : seulement à compteurC (1)
		assertEquals(-100, g.score[1][14]);
		assertEquals(-5, g.score[2][15]); // colonne 2 : seulement à compteurD (15)
		assertEquals(-100, g.score[2][1]);
		assertEquals(-5, g.score[3][1]); // colonne 3 : partout
		assertEquals(-50, g.score[3][14]);

		g.compteurC = 7;
		g.compteurD = 8;
		g.miseAJour(2, 2, 2, 3, 3);
		assertEquals(9, g.compteurC);
		assertEquals(6, g.compteurD);
		assertEquals(-12, g.score[1][9]);
		assertEquals(-100, g.score[2][6]);

		g.score[1][9] = 12; // brelan validé : la colonne 1 passe au carré
		g.compteurC = 10;
		g.score[2][15] = 5;
		g.score[3][14] = 50;
		g.miseAJour(0, 0, 0, 0, 0);
		// The grand total adds only validated cells across the three columns: 12 + 5 + 50 = 67.
		assertEquals(67, g.score[0][18]);
	}
}
