/**
 * Three scoring rows for one player. Rows 1 and 2 each accept only the cell their counter points
 * to. Row 3 works like the single grid in Grille1. Row 0 only uses cell 18, the sum of the three
 * totals.
 */
class Grille3 extends Grille {

    Grille3() {
        score = new int[4][19];
        //ligne 0 : total
        //ligne 1 : grille remplie dans l'ordre croissant (compteurC)
        //ligne 2 : grille remplie dans l'ordre decroissant (compteurD)
        //ligne 3 : grille libre

        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 19; i++) {
                //tous les scores a -100 sauf les totaux, mis a 0 ensuite
                score[j][i] = -100;
            }
        }
        // Row 1 is filled upward from cell 1, and row 2 downward from cell 15.
        compteurC = 1;
        compteurD = 15;

        score[0][18] = 0;//Totaux de chaque ligne ; la ligne 0 contient la somme des trois grilles
        score[1][18] = 0;
        score[2][18] = 0;
        score[3][18] = 0;

    }

    /**
     * This follows the same proposal rules as Grille1: negative is a proposal, -100 is nothing to
     * propose, positive is kept. Each die value indexes nombreDe directly, so five zeros clear
     * every proposal.
     */
    void miseAJour(int de1, int de2, int de3, int de4, int de5) {
        //idem plusieurs 'slot' du tableau
        //Initalisation du compteur
        int i;
        for (i = 1; i < 7; i++) {
            nombreDe[i] = 0;
        }

        //On incremente le compteur de chaque valeur de de (exemple si 1-1-3-4-5, nombre de 1=2, de 3=1 etc...)
        nombreDe[de1]++;
        nombreDe[de2]++;
        nombreDe[de3]++;
        nombreDe[de4]++;
        nombreDe[de5]++;
        //Les cases 7 et 8 (bonus et sous-total) sont sautees
        if (compteurC == 7) {
            compteurC = 9;

        }
        if (compteurD == 8) {
            compteurD = 6;

        }

        //max est le compteur du nombre de occurences du de le plus represente. Initialisation a 0.
        //min est le compteur du nombre d'occurences du de le moins represente. Initialisation a 6.
        int max = 0;
        int min = 6;
        int j;
        // min is the smallest non-zero count. With 2-2-5-5-5, max is 3 and min is 2.
        for (j = 1; j < 7; j++) {
            /*on actualise ces deux variables le long du comptage avec le nombre le plus frequemment represente dans le max et le
             nombre le moins frequemment represente dans le min*/
            if (nombreDe[j] > max) {
                max = nombreDe[j];
            }
            if (nombreDe[j] < min && nombreDe[j] > 0) {
                min = nombreDe[j];
            }

        }

        for (i = 1; i < 7; i++) {

            //HAUT

            if (compteurC == i) {
                if (nombreDe[i] != 0) {
                    score[1][i] = (-i * (nombreDe[i]));
                } else {
                    score[1][i] = -100;
                }

            }
            //BAS

            if (compteurD == i) {
                if (nombreDe[i] != 0) {
                    score[2][i] = (-i * (nombreDe[i]));
                } else {
                    score[2][i] = -100;
                }
            }


            if (score[3][i] < 0) {
                if (nombreDe[i] != 0) {
                    score[3][i] = (-i * (nombreDe[i]));
                } else {
                    score[3][i] = -100;
                }
            }
        }

        //Bonus de 35 points si la somme des scores valides de 1 a 6 est superieure a 62.
        for (i = 1; i < 4; i++) {
            // k restarts for each row. Above 62 means at least 63, and the sum only grows, so
            // testing inside the loop ends the same as testing after it.
            int k = 0;
            for (j = 1; j < 7; j++) {

                if (score[i][j] > 0) {
                    k += score[i][j];
                }

                if (k > 62) {
                    score[i][7] = 35;
                }
            }
        }

        //Cette boucle additionne les sous-totaux independamment
        for (i = 1; i < 4; i++) {
            score[i][8] = 0;
            // The range 1 to 7 includes the bonus once it is 35, since only positive cells are
            // added.
            for (j = 1; j < 8; j++) {
                if (score[i][j] > 0) {

                    score[i][8] += score[i][j];
                }
            }
        }

        //Score pour le brelan.

        //compteurC et compteurD indiquent la case a remplir dans les lignes 1 et 2
        if (compteurC == 9) {
            if (max
                    >= 3) {
                score[1][9] = 0;

                for (j = 1; j < 7; j++) {
                    score[1][9] = score[1][9] + j * nombreDe[j];

                }
                score[1][9] = -score[1][9];
            } else {
                score[1][9] = -100;
            }
        }

        if (compteurD == 9) {
            if (max >= 3) {
                score[2][9] = 0;

                for (j = 1; j < 7; j++) {
                    score[2][9] = score[2][9] + j * nombreDe[j];

                }
                score[2][9] = -score[2][9];
            } else {
                score[2][9] = -100;
            }
        }

        if (score[3][9] < 0) {
            if (max >= 3) {
                score[3][9] = 0;

                for (j = 1; j < 7; j++) {
                    score[3][9] = score[3][9] + j * nombreDe[j];

                }
                score[3][9] = -score[3][9];
            } else {
                score[3][9] = -100;
            }
        }



        //Score pour le carre

        if (compteurC == 10) {

            // Carre proposes the sum of all dice when at least four match.
            if (max >= 4) {
                score[1][10] = 0;

                for (j = 1; j < 7; j++) {
                    score[1][10] = score[1][10] + j * nombreDe[j];

                }
                score[1][10] = -score[1][10];
            } else {
                score[1][10] = -100;
            }
        }
        if (compteurD == 10) {

            if (max >= 4) {
                score[2][10] = 0;

                for (j = 1; j < 7; j++) {
                    score[2][10] = score[2][10] + j * nombreDe[j];

                }
                score[2][10] = -score[2][10];
            } else {
                score[2][10] = -100;
            }
        }

        if (score[3][10] < 0) {

            if (max >= 4) {
                score[3][10] = 0;

                for (j = 1; j < 7; j++) {
                    score[3][10] = score[3][10] + j * nombreDe[j];

                }
                score[3][10] = -score[3][10];
            } else {
                score[3][10] = -100;
            }
        }



        //Score pour le full
        //On verifie que le slot est disponible

        if (compteurC == 11) {
            if (max == 3 && min == 2) {
                //condition sin qua non du full : 3 identiques et deux identiques aussi
                score[1][11] = -25;
            } else {
                score[1][11] = -100;
            }
        }
        if (compteurD == 11) {
            if (max == 3 && min == 2) {
                score[2][11] = -25;
            } else {
                score[2][11] = -100;
            }
        }

        if (score[3][11] < 0) {
            if (max == 3 && min == 2) {
                score[3][11] = -25;
            } else {
                score[3][11] = -100;
            }
        }



        //Score pour la 'petite suite'
        //On va calculer en fonction du nombre e 3 et celui de 4 si le lancer convient ou non
        if (compteurC == 12) {
            // Needs 3 and 4 plus the pair 1-2, 2-5 or 5-6, which covers the three runs of four.
            if ((nombreDe[3] * nombreDe[4] > 0) && (nombreDe[1] * nombreDe[2] > 0 || nombreDe[2] * nombreDe[5] > 0 || nombreDe[5] * nombreDe[6] > 0)) {
                score[1][12] = -30;

            } else {
                score[1][12] = -100;
            }

        }

        if (compteurD == 12) {
            if ((nombreDe[3] * nombreDe[4] > 0) && (nombreDe[1] * nombreDe[2] > 0 || nombreDe[2] * nombreDe[5] > 0 || nombreDe[5] * nombreDe[6] > 0)) {
                score[2][12] = -30;

            } else {
                score[2][12] = -100;
            }

        }

        if (score[3][12] < 0) {
            if ((nombreDe[3] * nombreDe[4] > 0) && (nombreDe[1] * nombreDe[2] > 0 || nombreDe[2] * nombreDe[5] > 0 || nombreDe[5] * nombreDe[6] > 0)) {
                score[3][12] = -30;

            } else {
                score[3][12] = -100;
            }

        }


        if (compteurC == 13) {
            // With five dice this only holds for 1-2-3-4-5 or 2-3-4-5-6.
            if ((nombreDe[2] * nombreDe[3] * nombreDe[4] * nombreDe[5] > 0) && (nombreDe[1] > 0 || nombreDe[6] > 0)) {//grande suite: 2/3/4/5 plus un 1 ou un 6
                score[1][13] = -40;
            } else {
                score[1][13] = -100;
            }
        }

        if (compteurD == 13) {
            if ((nombreDe[2] * nombreDe[3] * nombreDe[4] * nombreDe[5] > 0) && (nombreDe[1] > 0 || nombreDe[6] > 0)) {
                score[2][13] = -40;
            } else {
                score[2][13] = -100;
            }
        }

        if (score[3][13] < 0) {
            if ((nombreDe[2] * nombreDe[3] * nombreDe[4] * nombreDe[5] > 0) && (nombreDe[1] > 0 || nombreDe[6] > 0)) {
                score[3][13] = -40;
            } else {
                score[3][13] = -100;
            }
        }



        //Score pour le yahtzee

        if (compteurC == 14) {
            if (max == 5) {
                score[1][14] = -50;
            } else {
                score[1][14] = -100;
            }

        }

        if (compteurD == 14) {
            if (max == 5) {
                score[2][14] = -50;
            } else {
                score[2][14] = -100;
            }

        }

        if (score[3][14] < 0) {
            if (max == 5) {
                score[3][14] = -50;
            } else {
                score[3][14] = -100;
            }

        }






        //Score pour le chance

        if (compteurC == 15) {
            score[1][15] = -(de1 + de2 + de3 + de4 + de5);
        }

        if (compteurD == 15) {
            score[2][15] = -(de1 + de2 + de3 + de4 + de5);
        }


        // This uses <= 0, so a chance cell holding 0 is refilled too.
        if (score[3][15] <= 0) {
            score[3][15] = -(de1 + de2 + de3 + de4 + de5);
        }

        for (i = 1; i < 4; i++) {
            //Bonus de 100 points si toutes les cases de la deuxieme partie sont validees
            int k = 0;
            // The Yahtzee bonus needs all seven cells from 9 to 15 kept in that same row.
            for (j = 9; j < 16; j++) {
                if (score[i][j] > 0) {
                    k = k + 1;
                }
            }
            if (k == 7) {
                score[i][16] = 100;
            }
        }



        for (i = 1; i < 4; i++) {
            score[i][17] = 0;
            for (j = 9; j < 17; j++) {
                if (score[i][j] > 0) {
                    score[i][17] += score[i][j];
                }
            }
        }

        for (i = 1; i < 4; i++) {
            score[i][18] = score[i][8] + score[i][17];
        }

        // Each row total adds its two subtotals, and row 0 adds the three rows.
        score[0][18] = score[1][18] + score[2][18] + score[3][18];


    }
}
