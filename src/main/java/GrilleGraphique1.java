/*
 * Shows the current player's score grid as a column of labels and buttons, and lets the player
 * pick one open box and commit it with the Valider button. lireGrille copies row 1 of
 * partie.grilles[partie.joueur_courant] into the buttons: a negative value is an offered score,
 * shown as its absolute value, and a positive value is a committed one. actionPerformed stores the
 * clicked box in indice. On Valider it turns the offer into a committed score, recomputes the
 * grid, passes the turn to the next player and redraws.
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

class GrilleGraphique1 extends JPanel implements ActionListener {

    JFrame cadre;
    JLabel[] noms;
    JButton[] valeurs;
    Grille tableau;
    JPanel fond, gauche, droite, bas;
    /**
     * Index of the selected score box, 0 when none is selected; it is both the button index and
     * the column in tableau.score[1].
     */
    int indice = 0;
    Partie partie;
    ProfilGraphique profil;
    /**
     * Not assigned in the constructor; it must be set before the first validation, since
     * actionPerformed reaches its panneauInferieur.
     */
    TableDeJeu tableDeJeu;
    private Border bordurePleine;
    GestionSouris evenementsSouris;
    /**
     * Couleur de fond de la grille.
     */
    private final Color bleu = new Color(52, 64, 100);

    GrilleGraphique1(Partie partie, ProfilGraphique profil, GestionSouris evenementsSouris) {
        fond = new JPanel();
        gauche = new JPanel();
        droite = new JPanel();
        bas = new JPanel();
        // Slot 0 of both arrays stays unused so that indices 1 to 19 line up with the score
        // columns; valeurs[20] is the Valider button.
        noms = new JLabel[20];
        valeurs = new JButton[21];
        gauche.setBackground(bleu);
        droite.setBackground(bleu);
        bas.setBackground(bleu);

        this.evenementsSouris = evenementsSouris;
        this.profil = profil;
        this.partie = partie;
        setPreferredSize(new Dimension(200, 500));
        setLayout(new BorderLayout(0, 0));
        Font fonte = new Font("Verdana", Font.ITALIC, 10);
        for (int i = 1; i < 20; i++) {
            valeurs[i] = new JButton();
            valeurs[i].setBackground(bleu);
            valeurs[i].setForeground(Color.white);
            valeurs[i].setFont(fonte);
            valeurs[i].addMouseListener(this.evenementsSouris);

        }

        valeurs[20] = new JButton("Valider");
        valeurs[20].setBackground(bleu);
        valeurs[20].setForeground(Color.white);
        valeurs[20].setFont(fonte);
        valeurs[20].addMouseListener(this.evenementsSouris);



        // Bonus, sub-total and total boxes are computed by the grid, so their buttons cannot be
        // picked.
        valeurs[7].setEnabled(false);
        valeurs[8].setEnabled(false);
        valeurs[16].setEnabled(false);
        valeurs[17].setEnabled(false);
        valeurs[18].setEnabled(false);
        valeurs[19].setEnabled(false);
        bordurePleine = BorderFactory.createLineBorder(Color.white, 1);
        for (int i = 1; i < 7; i++) {
            valeurs[i].setBorder(bordurePleine);
        }
        for (int i = 9; i < 16; i++) {
            valeurs[i].setBorder(bordurePleine);
        }
        for (int i = 1; i < 7; i++) {
            noms[i] = new JLabel(" Nombre de " + i);
        }
        noms[7] = new JLabel(" Bonus Chiffres (35 points)");
        noms[8] = new JLabel(" Sous-Total 1");
        noms[9] = new JLabel(" Brelan (somme des dés)");
        noms[10] = new JLabel(" Carre (Somme des dés)");
        noms[11] = new JLabel(" Full (25 points)");
        noms[12] = new JLabel(" Petite Suite (30 points)");
        noms[13] = new JLabel(" Grande Suite (40 points)");
        noms[14] = new JLabel(" Yahtzee (50 points)");
        noms[15] = new JLabel(" Chance (Somme des dés)");
        noms[16] = new JLabel(" Bonus Yahtzee (100 points)");
        noms[17] = new JLabel(" Sous-Total 2");
        noms[18] = new JLabel(" Sous-Total 1");
        noms[19] = new JLabel(" Total");



        for (int i = 1; i < 20; i++) {
            noms[i].setBackground(bleu);
            noms[i].setForeground(Color.white);
            noms[i].setFont(fonte);


        }
        add(fond);
        fond.setLayout(new BorderLayout(0, 0));
        fond.add(gauche, BorderLayout.CENTER);
        fond.add(droite, BorderLayout.EAST);
        fond.add(bas, BorderLayout.SOUTH);
        // Both columns have 19 rows, so label i sits beside button i.
        gauche.setLayout(new GridLayout(19, 1, 2, 2));
        droite.setLayout(new GridLayout(19, 1, 2, 2));

        for (int i = 1; i < 20; i++) {

            gauche.add(noms[i]);
            droite.add(valeurs[i]);
        }
        bas.add(valeurs[20]);
        // Valider shares this listener and is told apart by its source.
        for (int i = 1; i < 21; i++) {
            valeurs[i].addActionListener(this);
        }


    }

    void lireGrille() {

        // Re-read on each call, so after the turn passes the panel shows the new player's grid.
        tableau = partie.grilles[partie.joueur_courant];

        for (int i = 1; i < 18; i++) {
            valeurs[i].setText("");
            // Default before the value check: an empty open box stays clickable, since picking it
            // and validating scores 0.
            valeurs[i].setEnabled(i != 7 && i != 8 && i < 16); // case libre cliquable, sauf bonus et totaux
            // -100 means no offer. For example, an offer of -12 for the sixes shows "12" and stays
            // selectable, while a committed 12 is shown and disabled; zero falls into the
            // committed branch.
            if (tableau.score[1][i] != -100) {
                if (tableau.score[1][i] < 0) {
                    valeurs[i].setText("" + -tableau.score[1][i]);
                    valeurs[i].setEnabled(true);
                } else {
                    valeurs[i].setText("" + tableau.score[1][i]);
                    valeurs[i].setEnabled(false);
                }

                // A Chance value of 0 is not treated as committed here: it is shown empty and left
                // selectable.
                if (tableau.score[1][15] == 0) {
                    valeurs[15].setText("");
                    valeurs[15].setEnabled(true);
                }



            }
            // Both total boxes are refreshed on every pass; box 18 copies the text of the
            // sub-total in box 8.
            valeurs[18].setText(valeurs[8].getText());
            valeurs[19].setText("" + tableau.score[1][18]);
        }
    }

    public void actionPerformed(ActionEvent e) {
        // Validation needs a selected box, Valider as the source and a box still open (negative);
        // any other click falls through to selection.
        if (indice != 0 && e.getSource() == valeurs[20] && tableau.score[1][indice] < 0) {

            // An offer is negated into a committed score, e.g. -25 for a full becomes 25; a box
            // with no offer is committed as 0.
            if (tableau.score[1][indice] != -100) {
                tableau.score[1][indice] = -tableau.score[1][indice];
            } else {
                tableau.score[1][indice] = 0;
            }
            valeurs[indice].setBackground(bleu);
            valeurs[indice].setForeground(Color.white);
            indice = 0;
            partie.grilles[partie.joueur_courant] = tableau;
            // In Grille1's miseAJour, five zeros count no die from 1 to 6. Every open box drops
            // back to -100 and an open Chance to 0, while bonuses and totals are recomputed from
            // the committed values.
            tableau.miseAJour(0, 0, 0, 0, 0);
            // The next player is chosen before lireGrille, so the redraw shows that player's grid.
            profil.calculJoueurSuivant();
            lireGrille();
            profil.lireProfil();
            tableDeJeu.panneauInferieur.initialisation();


        } else if (e.getSource() != valeurs[7] && e.getSource() != valeurs[8]&&e.getSource() != valeurs[16]&&e.getSource() != valeurs[17]&&e.getSource() != valeurs[18]&&e.getSource() != valeurs[19]) {
            // Reached for any source except the computed boxes, Valider included; when Valider
            // failed the test above, none of these match and indice is kept.
            if (e.getSource() == valeurs[1]) {
                indice = 1;
            }
            if (e.getSource() == valeurs[2]) {
                indice = 2;
            }
            if (e.getSource() == valeurs[3]) {
                indice = 3;
            }
            if (e.getSource() == valeurs[4]) {
                indice = 4;
            }
            if (e.getSource() == valeurs[5]) {
                indice = 5;
            }
            if (e.getSource() == valeurs[6]) {
                indice = 6;
            }
            if (e.getSource() == valeurs[9]) {
                indice = 9;
            }
            if (e.getSource() == valeurs[10]) {
                indice = 10;
            }
            if (e.getSource() == valeurs[11]) {
                indice = 11;
            }
            if (e.getSource() == valeurs[12]) {
                indice = 12;
            }
            if (e.getSource() == valeurs[13]) {
                indice = 13;
            }
            if (e.getSource() == valeurs[14]) {
                indice = 14;
            }
            if (e.getSource() == valeurs[15]) {
                indice = 15;
            }
        }
        else
        {
                // Only reached from the computed boxes, which drops any selection.
                indice = 0;
        }

    }
}
