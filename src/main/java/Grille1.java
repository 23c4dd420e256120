/**
 * Scoring grid for one player on a single row. Row 1 holds cells 1 to 18, and row 0 only uses cell
 * 18, a copy of the total. A cell below zero is a proposal for the current throw. A value of -100
 * means there is nothing to propose, and a positive value is a score kept for good.
 */
class Grille1 extends Grille {

    Grille1() {
        // Every cell starts at -100, which means no proposal, so nothing counts in any sum until a
        // value is kept.
        score = new int[2][19];
        for (int i = 0; i < 19; i++) {
            score[0][i] = -100;
            score[1][i] = -100;
        }
        //totaux initialises a 0
        score[0][18] = 0;// Total recopie depuis la ligne 1 lors de chaque mise a jour.
        score[1][18] = 0;
    }

    /**
     * Each die value is used directly as an index into nombreDe, so it must be a valid index. A
     * call with five zeros only counts into nombreDe[0], so every proposal is cleared and chance
     * becomes 0.
     */
    void miseAJour(int de1, int de2, int de3, int de4, int de5) {
        // Cette methode est appelee pour actualiser la grille de score a partir des 5 des.
       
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

        //max est le compteur du nombre d'occurences du de le plus represente. Initialisation a 0.
        //min est le compteur du nombre d'occurences du de le moins represente. Initialisation a 6.
        int max = 0;
        // min ends as the smallest non-zero count. Six is above any count five dice can reach.
        // With 2-2-5-5-5, max is 3 and min is 2, which is the only full pattern.
        int min = 6;
        int j;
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

        //1ere partie du score, qui represente les points de 1 a 6 ; En l'occurence, on multiplie le nombre de 1 par -1 point, 
        // le nombre de 2 par -2 points etc. Un score negatif est une proposition, un score positif est un score valide.
        for (i = 1; i < 7; i++) {

            // Only cells not yet kept are rewritten, so a kept or zeroed cell never changes. For
            // example, 4-4-4-1-2 proposes -12 on cell 4.
            if (score[1][i] < 0) {
                if (nombreDe[i] != 0) {
                    score[1][i] = (-i * (nombreDe[i]));
                } else {
                    score[1][i] = -100;
                }
                //Si aucun de cette valeur dans le lancer, le score est defini comme -100 (aucune proposition).
            }
        }

        //Bonus de 35 points si la somme des scores valides de 1 a 6 est superieure a 62.
        //"sommeChiffres" est la somme de ces scores, score[1][7] est le bonus et score[1][8] le sous-total.
        int sommeChiffres = 0;
        for (i = 1; i < 7; i++) {

            if (score[1][i] > 0) {
                sommeChiffres += score[1][i];
            }

            // Above 62 means at least 63; three of each face gives exactly 63. The sum only grows,
            // so testing inside the loop gives the same result as testing after it. The bonus is
            // never removed once set.
            if (sommeChiffres > 62) {
                //On attribue le bonus si la somme est superieure a 62
                score[1][7] = 35;

            }

        }

        //Cette boucle calcule le sous-total de la premiere partie
        score[1][8] = 0;
        // The range 1 to 7 includes the bonus cell, which counts only once it holds 35.
        for (i = 1; i < 8; i++) {
            if (score[1][i] > 0) { //Seuls les scores valides sont comptes
                score[1][8] = score[1][8] + score[1][i];
            }
        }

        //Score pour le brelan
        if (score[1][9] < 0) {
            if (max >= 3) {
                score[1][9] = 0;
                for (j = 1; j < 7; j++) {
                    score[1][9] = score[1][9] + j * nombreDe[j]; //Somme des des
                }
                score[1][9] = -score[1][9]; //Conversion en proposition negative
            } else {
                score[1][9] = -100; //Aucune proposition pour le brelan
            }
        }

        //Score pour le carre : il faut au moins 4 des identiques.
        if (score[1][10] < 0) {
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

        //Score pour le full : 3 des identiques et 2 des identiques, ce qui attribue 25 points.
        if (score[1][11] < 0) { //condition prevue si le score de full n'est pas encore valide.
            if (max == 3 && min == 2) {
                //condition sine qua non du full : trois des identiques + deux des identiques.
                score[1][11] = -25; //Attribution du negatif du score si la condition "if" est validee
            } else {
                score[1][11] = -100; //Aucune proposition pour le full
            }
        }

        //Score pour la 'petite suite'
        //On va calculer en fonction du nombre e 3 et celui de 4 si le lancer convient ou non
        if (score[1][12] < 0) {
            // A product is above zero only when both counts are non-zero. This requires 3 and 4
            // plus one of the pairs 1-2, 2-5 or 5-6, which covers 1-2-3-4, 2-3-4-5 and 3-4-5-6.
            if ((nombreDe[3] * nombreDe[4] > 0) && (nombreDe[1] * nombreDe[2] > 0 || nombreDe[2] * nombreDe[5] > 0 || nombreDe[5] * nombreDe[6] > 0)) {
                score[1][12] = -30; //Une petite suite rapporte 30 points.
            } else {
                score[1][12] = -100;
            }
        }

        //Score pour la 'grande suite'
        if (score[1][13] < 0) { //verifie que la case concernee n'est pas encore validee
            // With five dice this only holds for 1-2-3-4-5 or 2-3-4-5-6.
            if ((nombreDe[2] * nombreDe[3] * nombreDe[4] * nombreDe[5] > 0) && (nombreDe[1] > 0 || nombreDe[6] > 0)) { //2/3/4/5 plus un 1 ou un 6
                score[1][13] = -40; //Comparable a la petite suite. 
            } else {
                score[1][13] = -100;
            }
        }

        //Score pour le yahtzee
        if (score[1][14] < 0) { //Condition analogue a celle du carre
            if (max == 5) { // si 5 chiffres sur 5 sont identiques. 
                score[1][14] = -50;
            } else {
                score[1][14] = -100;
            }
        }

        //Chance : la seule condition est que la case ne soit pas validee. On additionne les points des des.
        if (score[1][15] <= 0) {
            score[1][15] = -(de1 + de2 + de3 + de4 + de5);
        }



        //Bonus de 100 points si toutes les cases de la deuxieme partie sont validees
        j = 0;
        // j is reused here to count the kept cells among 9 to 15; seven means all of them are
        // kept.
        for (i = 9; i < 16; i++) {
            if (score[1][i] > 0) {
                j += 1;
            }
        }
        if (j == 7) {
            score[1][16] = 100;
        }


        score[1][17] = 0;
        // The range 9 to 16 includes the Yahtzee bonus once it holds 100.
        for (i = 9; i < 17; i++) {
            if (score[1][i] > 0) {
                score[1][17] += score[1][i];
            }
        }
        score[0][18] = score[1][8] + score[1][17];
        score[1][18] = score[1][8] + score[1][17];//On additionne ici les deux sous-totaux pour obtenir le total. 
    }
}
