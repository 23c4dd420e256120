/*
 * Draws and drives the three-column score sheet used when the game's rule is 3, as a grid of
 * buttons whose cells mirror the current player's Grille scores. The constructor builds and lays
 * out the buttons and labels. lireGrille then repaints every cell from
 * partie.grilles[partie.joueur_courant]. actionPerformed stores the clicked cell in
 * indice1/indice2 and, on the Valider button, commits that cell into the Grille. A score of -100
 * marks an empty cell, any other negative value a proposed score shown as its absolute value, and
 * a non-negative value a settled score. tableDeJeu must be set and lireGrille called before the
 * first validation, since the commit path uses both.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

//////////////////////////////
// Représentation Graphique de la Grille de Règle 3
/////////////////////////////

class GrilleGraphique3 extends JPanel implements ActionListener {

    JFrame cadre;

    /**
     * Holds labels for rows 1 to 20; slot 0 stays null and is never read.
     */
    JLabel noms[];             // Tableau de nom de zones pour chaque score 
    /**
     * Indexed [column][row]: columns 1 to 3 are the score columns with rows 1 to 19. Column 0 is
     * only shown at row 19, the grand total, and row 20, the Valider button; its rows 1 to 18 are
     * built but never added to a panel.
     */
    JButton valeurs[][];
    /**
     * Set by lireGrille and null until it first runs, so the validation branch of actionPerformed
     * depends on that call having happened.
     */
    Grille tableau;                // tableau de score du joueur courant

    JPanel fond, gauche, droite, bas;    // zone d'affichage de fonds, nom de zones, valeurs zones
    /**
     * Column and row of the selected cell; column 0 means nothing is selected, which blocks
     * validation.
     */
    int indice1 = 0, indice2 = 0;        // indices de zones en cours de modification

    Partie partie;                 // tableau et joueur courant;
    ProfilGraphique profil;    // Corespondance affichage de profil
    GestionSouris evenementsSouris;  // Evenement souris des joueurs

    /**
     * Assigned from outside after construction; actionPerformed dereferences it on every
     * validation.
     */
    TableDeJeu tableDeJeu;     // Correspondance affichage 

    /**
     * White one-pixel outline marking cells the player may currently fill.
     */
    private Border bordurePleine;

    // couleurs utilisées pour commpléter l'affichage 
    private final Color bleu = new Color(52, 64, 100);

    // Constructeur; partie, affichage du profil et evenements souris
    GrilleGraphique3(Partie partie, ProfilGraphique profil, GestionSouris evenementsSouris) {

        fond = new JPanel();
        gauche = new JPanel();
        droite = new JPanel();
        bas = new JPanel();
        // 21 slots so rows can be indexed directly from 1 to 20.
        noms = new JLabel[21];
        // Four columns by 21 rows, so score cells are indexed from 1 and column 0 carries the
        // total and Valider buttons.
        valeurs = new JButton[4][21];

        // fixe le foond de la grille 
        gauche.setBackground(bleu);
        droite.setBackground(bleu);
        bas.setBackground(bleu);

        this.evenementsSouris = evenementsSouris;
        this.profil = profil;
        this.partie = partie;

        int i, j = 0;
        setPreferredSize(new Dimension(300, 500));
        // affiche tout les elements servant à un score de joueur

        setLayout(new BorderLayout(0, 0));

        Font fonte = new Font("Verdana", Font.ITALIC, 10);

        // Builds buttons for all four columns and rows 1 to 19; columns 0 to 2 start disabled, so
        // only column 3 starts clickable.
        for (j = 0; j < 4; j++) {
            for (i = 1; i < 20; i++) {
                valeurs[j][i] = new JButton();
                valeurs[j][i].setBackground(bleu);
                valeurs[j][i].setForeground(Color.white);
                valeurs[j][i].setFont(fonte);
                valeurs[j][i].addMouseListener(evenementsSouris);
                if (j < 3) {
                    valeurs[j][i].setEnabled(false);      // par defaut, les bouttons sont désactivées
                }
            }
        }
        // By the labels set below, these rows hold bonuses, subtotals and totals, so column 3
        // never offers them for selection.
        valeurs[3][7].setEnabled(false);
        valeurs[3][8].setEnabled(false);
        valeurs[3][16].setEnabled(false);
        valeurs[3][17].setEnabled(false);
        valeurs[3][18].setEnabled(false);
        valeurs[3][19].setEnabled(false);

        // Column 1 opens at row 1 and column 2 at row 15, matching their fill order: on
        // validation, column 1's counter moves down (compteurC++) and column 2's moves up
        // (compteurD--).
        valeurs[1][1].setEnabled(true);
        valeurs[2][15].setEnabled(true);

        for (i = 1; i < 4; i++) {
            if (j == 1 && i != 1) {
                valeurs[1][i].setEnabled(false);
            }
            if (j == 2 && i != 15) {
                valeurs[2][i].setEnabled(false);
            }
        }

        // Replaces the button made by the loop with one that has no mouse listener; it only
        // displays the grand total written by lireGrille.
        valeurs[0][19] = new JButton();
        valeurs[0][19].setBackground(bleu);
        valeurs[0][19].setForeground(Color.white);
        valeurs[0][19].setFont(fonte);
        valeurs[0][19].setEnabled(false);

        // Commits the selected cell; it sits alone in the bottom panel.
        valeurs[0][20] = new JButton("Valider");
        valeurs[0][20].setBackground(bleu);
        valeurs[0][20].setForeground(Color.white);
        valeurs[0][20].setFont(fonte);

        valeurs[0][20].addMouseListener(evenementsSouris);

        //creation de bordure
        bordurePleine = BorderFactory.createLineBorder(Color.white, 1);

        //application de la bordure
        for (i = 1; i < 7; i++) {
            // Outlines the column 3 cells that start playable, rows 1 to 6 and 9 to 15.
            valeurs[3][i].setBorder(bordurePleine);
        }
        for (i = 9; i < 16; i++) {
            valeurs[3][i].setBorder(bordurePleine);
        }

        // Outlines the single opening cell of columns 1 and 2.
        valeurs[1][1].setBorder(bordurePleine);
        valeurs[2][15].setBorder(bordurePleine);

        // Labels 1 to 6 read Nombre de 1 through Nombre de 6.
        for (i = 1; i < 7; i++) {
            noms[i] = new JLabel(" Nombre de " + i + ":");
        }
        noms[7] = new JLabel(" Bonus Chiffres (35 points):");
        noms[8] = new JLabel(" Sous-Totaux 1:");
        noms[9] = new JLabel(" Brelan (somme des dés):");
        noms[10] = new JLabel(" Carre (Somme des dés):");
        noms[11] = new JLabel(" Full (25 points):");
        noms[12] = new JLabel(" Petite Suite (30 points):");
        noms[13] = new JLabel(" Grande Suite (40 points):");
        noms[14] = new JLabel(" Yahtzee (50 points):");
        noms[15] = new JLabel(" Chance (Somme des dés):");
        noms[16] = new JLabel(" Bonus Yahtzee (100 points):");
        noms[17] = new JLabel(" Sous-Totaux 2:");
        noms[18] = new JLabel(" Sous-Totaux 1:");
        noms[19] = new JLabel(" Totaux:");
        noms[20] = new JLabel(" Total:");

        for (i = 1; i < 21; i++) {
            noms[i].setBackground(bleu);
            noms[i].setForeground(Color.white);
            noms[i].setFont(fonte);
        }

        // Added without a constraint, so BorderLayout places fond in the centre of this panel.
        add(fond);
        fond.setLayout(new BorderLayout(0, 0));
        fond.add(gauche, BorderLayout.CENTER);
        fond.add(droite, BorderLayout.EAST);
        fond.add(bas, BorderLayout.SOUTH);

        // Both grids have 20 rows so each label lines up with its row of buttons. Row 20 pairs the
        // Total label with the grand-total button, which takes the first of three cells.
        gauche.setLayout(new GridLayout(20, 1, 2, 2));
        droite.setLayout(new GridLayout(20, 3, 2, 2));
        // GridLayout fills row by row, so adding row i's three buttons right after label i keeps
        // row i aligned across gauche and droite.
        for (i = 1; i < 20; i++) {
            gauche.add(noms[i]);
            for (j = 1; j < 4; j++) {
                droite.add(valeurs[j][i]);
            }

        }
        gauche.add(noms[20]);
        droite.add(valeurs[0][19]);
        bas.add(valeurs[0][20]);

        // Only the column 1 to 3 buttons and the two column 0 buttons report to actionPerformed;
        // the mouse listener is attached separately above.
        for (j = 1; j < 4; j++) {
            for (i = 1; i < 20; i++) {
                valeurs[j][i].addActionListener(this);
            }
        }
        valeurs[0][19].addActionListener(this);
        valeurs[0][20].addActionListener(this);
    }

    // Fonction de correspondance qui affiche les values stocké sur tableaux de scores des joueurs 
    void lireGrille() {
        // Reads whichever player is current, so calling this after the current player changes
        // shows the new player's sheet.
        tableau = partie.grilles[partie.joueur_courant];
        int i, j;

        // Rows 1 to 17 of each column are reset and refreshed; rows 18 and 19 only receive text.
        for (j = 1; j < 4; j++) {
            for (i = 1; i < 18; i++) {
                valeurs[j][i].setText("");
                valeurs[j][i].setEnabled(j == 3 && i != 7 && i != 8 && i < 16); // colonnes 1 et 2 : seulement aux compteurs
                // A score of -100 leaves the cell blank. A negative score is a proposal shown as
                // its absolute value and left clickable, e.g. -30 shows 30. A non-negative score
                // is settled and locks the cell, overriding the enabling above.
                if (tableau.score[j][i] != -100) {
                    if (tableau.score[j][i] < 0) {
                        valeurs[j][i].setText("" + (-tableau.score[j][i]));
                        valeurs[j][i].setEnabled(true);
                    } else {
                        valeurs[j][i].setText("" + tableau.score[j][i]);
                        valeurs[j][i].setEnabled(false);
                    }
                    // A column whose row 15 score is exactly 0 shows row 15 blank and clickable;
                    // this test does not depend on i and repeats on each pass.
                    if (tableau.score[j][15] == 0) {
                        valeurs[j][15].setText("");
                        valeurs[j][15].setEnabled(true);
                    }
                }
                // Opens and outlines the compteurC row of column 1 and the compteurD row of column
                // 2 after the reset above, so an empty cell there can still be picked.
                if (i == tableau.compteurC) {
                    valeurs[1][i].setEnabled(true);
                    valeurs[1][i].setBorder(bordurePleine);
                }
                if (i == tableau.compteurD) {
                    valeurs[2][i].setEnabled(true);
                    valeurs[2][i].setBorder(bordurePleine);
                }
                // Row 18 mirrors the displayed text of row 8, and row 19 shows score[j][18]. Both
                // run on every pass, and the last pass, with i equal to 17, leaves the final
                // values.
                valeurs[j][18].setText(valeurs[j][8].getText());
                valeurs[j][19].setText("" + tableau.score[j][18]);
            }
            // Grand total is score[1][18] + score[2][18] + score[3][18], e.g. 120 + 95 + 140 shows
            // 335. It is rewritten for each column and is complete after column 3.
            valeurs[0][19].setText("" + (tableau.score[1][18] + tableau.score[2][18] + tableau.score[3][18]));
        }
    }

    // Tache affectée aux bouttons
    public void actionPerformed(ActionEvent e) {
        // Le boutton de validation 

        if ((indice1 != 0) && (e.getSource() == valeurs[0][20]) && (tableau.score[indice1][indice2] < 0)) {
            // Commit rule: a proposed -30 becomes 30, and an empty cell at -100 is scored 0. The
            // outer test needs a negative score, so a settled cell cannot be committed twice.
            if (tableau.score[indice1][indice2] != -100) {
                tableau.score[indice1][indice2] = -tableau.score[indice1][indice2];
            } else {
                tableau.score[indice1][indice2] = 0;
            }
            // Advances the fill counter of columns 1 and 2: column 1 moves one row down, column 2
            // one row up, e.g. compteurD 15 becomes 14.
            if (indice1 == 1) {
                tableau.compteurC++;
            }
            if (indice1 == 2) {
                tableau.compteurD--;
            }

            // Clearing the selection first means a second Valider click does nothing until a new
            // cell is picked.
            indice1 = indice2 = 0;
            partie.grilles[partie.joueur_courant] = tableau;
            // miseAJour runs before calculJoueurSuivant, and lireGrille runs after it, so the
            // repaint draws whichever player is current by then.
            tableau.miseAJour(0, 0, 0, 0, 0);
            profil.calculJoueurSuivant();
            lireGrille();
            profil.lireProfil();
            tableDeJeu.panneauInferieur.initialisation();
        } else {
            //Selection d'emplacements sur la grille de joueur
            if ((e.getSource() != valeurs[1][7]) && (e.getSource() != valeurs[1][8]) && (e.getSource() != valeurs[1][16]) && (e.getSource() != valeurs[1][17]) && (e.getSource() != valeurs[1][18]) && (e.getSource() != valeurs[1][19]) && (e.getSource() != valeurs[2][7]) && (e.getSource() != valeurs[2][8]) && (e.getSource() != valeurs[2][16]) && (e.getSource() != valeurs[2][17]) && (e.getSource() != valeurs[2][18]) && (e.getSource() != valeurs[2][19]) && (e.getSource() != valeurs[3][7]) && (e.getSource() != valeurs[3][8]) && (e.getSource() != valeurs[3][16]) && (e.getSource() != valeurs[3][17]) && (e.getSource() != valeurs[3][18]) && (e.getSource() != valeurs[3][19])) {
                /* sauvegarde dans indice1 et indice2 la position de la cellule selectionnée */
                if (e.getSource() == valeurs[1][1]) {
                    // Maps the clicked button to its column and row. A click on the grand-total
                    // button, or on Valider when the selected score is not negative, matches
                    // nothing and keeps the earlier selection.
                    indice1 = 1;
                    indice2 = 1;
                }
                if (e.getSource() == valeurs[1][2]) {
                    indice1 = 1;
                    indice2 = 2;
                }
                if (e.getSource() == valeurs[1][3]) {
                    indice1 = 1;
                    indice2 = 3;
                }
                if (e.getSource() == valeurs[1][4]) {
                    indice1 = 1;
                    indice2 = 4;
                }
                if (e.getSource() == valeurs[1][5]) {
                    indice1 = 1;
                    indice2 = 5;
                }
                if (e.getSource() == valeurs[1][6]) {
                    indice1 = 1;
                    indice2 = 6;
                }
                if (e.getSource() == valeurs[1][9]) {
                    indice1 = 1;
                    indice2 = 9;
                }
                if (e.getSource() == valeurs[1][10]) {
                    indice1 = 1;
                    indice2 = 10;
                }
                if (e.getSource() == valeurs[1][11]) {
                    indice1 = 1;
                    indice2 = 11;
                }
                if (e.getSource() == valeurs[1][12]) {
                    indice1 = 1;
                    indice2 = 12;
                }
                if (e.getSource() == valeurs[1][13]) {
                    indice1 = 1;
                    indice2 = 13;
                }
                if (e.getSource() == valeurs[1][14]) {
                    indice1 = 1;
                    indice2 = 14;
                }
                if (e.getSource() == valeurs[1][15]) {
                    indice1 = 1;
                    indice2 = 15;
                }

                // Swing disabled buttons fire no action events, so only cells that lireGrille left
                // enabled reach this mapping.
                if (e.getSource() == valeurs[2][1]) {
                    indice1 = 2;
                    indice2 = 1;
                }
                if (e.getSource() == valeurs[2][2]) {
                    indice1 = 2;
                    indice2 = 2;
                }
                if (e.getSource() == valeurs[2][3]) {
                    indice1 = 2;
                    indice2 = 3;
                }
                if (e.getSource() == valeurs[2][4]) {
                    indice1 = 2;
                    indice2 = 4;
                }
                if (e.getSource() == valeurs[2][5]) {
                    indice1 = 2;
                    indice2 = 5;
                }
                if (e.getSource() == valeurs[2][6]) {
                    indice1 = 2;
                    indice2 = 6;
                }
                if (e.getSource() == valeurs[2][9]) {
                    indice1 = 2;
                    indice2 = 9;
                }
                if (e.getSource() == valeurs[2][10]) {
                    indice1 = 2;
                    indice2 = 10;
                }
                if (e.getSource() == valeurs[2][11]) {
                    indice1 = 2;
                    indice2 = 11;
                }
                if (e.getSource() == valeurs[2][12]) {
                    indice1 = 2;
                    indice2 = 12;
                }
                if (e.getSource() == valeurs[2][13]) {
                    indice1 = 2;
                    indice2 = 13;
                }
                if (e.getSource() == valeurs[2][14]) {
                    indice1 = 2;
                    indice2 = 14;
                }
                if (e.getSource() == valeurs[2][15]) {
                    indice1 = 2;
                    indice2 = 15;
                }

                if (e.getSource() == valeurs[3][1]) {
                    indice1 = 3;
                    indice2 = 1;
                }
                if (e.getSource() == valeurs[3][2]) {
                    indice1 = 3;
                    indice2 = 2;
                }
                if (e.getSource() == valeurs[3][3]) {
                    indice1 = 3;
                    indice2 = 3;
                }
                if (e.getSource() == valeurs[3][4]) {
                    indice1 = 3;
                    indice2 = 4;
                }
                if (e.getSource() == valeurs[3][5]) {
                    indice1 = 3;
                    indice2 = 5;
                }
                if (e.getSource() == valeurs[3][6]) {
                    indice1 = 3;
                    indice2 = 6;
                }
                if (e.getSource() == valeurs[3][9]) {
                    indice1 = 3;
                    indice2 = 9;
                }
                if (e.getSource() == valeurs[3][10]) {
                    indice1 = 3;
                    indice2 = 10;
                }
                if (e.getSource() == valeurs[3][11]) {
                    indice1 = 3;
                    indice2 = 11;
                }
                if (e.getSource() == valeurs[3][12]) {
                    indice1 = 3;
                    indice2 = 12;
                }
                if (e.getSource() == valeurs[3][13]) {
                    indice1 = 3;
                    indice2 = 13;
                }
                if (e.getSource() == valeurs[3][14]) {
                    indice1 = 3;
                    indice2 = 14;
                }
                if (e.getSource() == valeurs[3][15]) {
                    indice1 = 3;
                    indice2 = 15;
                }

            } else {
                // A click on a bonus, subtotal or total cell cancels the selection.
                indice1 = indice2 = 0;
            }
        }
    }
}
