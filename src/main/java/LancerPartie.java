import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

class LancerPartie {

    // couleurs utilisées pour complèter l'affichage 
    private final Color bleu = new Color(52, 64, 100);

    // ecouteur finissant les appication lors de la fermture de l'application 
    WindowAdapter adaptateur = new WindowAdapter() {
        public void windowClosing(WindowEvent evt) {
            // Closing the window ends the whole JVM.
            System.exit(0);
        }
    };
    // Regle(s), profil, évènements souris et fenetre du jeu
    GestionSouris evenementsSouris;
    Partie partie;
    JFrame fenetre = new JFrame("Yahtzee!");
    ProfilGraphique affichageProfil;

    TableDeJeu tableDeJeu;

    GrilleGraphique1 grilleGraphique1;
    GrilleGraphique3 grilleGraphique3;

    JPanel gestionInfos = new JPanel();
    JPanel afficherJeu = new JPanel();

    //Constructeur; fixe les zone gestion, d'affichage de scores et le fond 
    LancerPartie(Partie partie, GestionSouris evenementsSouris) {
        this.partie = partie;

        this.evenementsSouris = evenementsSouris;

        // The panels must exist before configurerFenetre installs afficherJeu as the content pane.
        lancerZones();   //  appel de la fonction qui lance les d'affichage du jeu
        configurerFenetre(); // appel de la fonction qui affiche le fonds
    }

    private void lancerZones() {
        // lancer juste le zone d'affichage et du fond
        affichageProfil = new ProfilGraphique(partie);
        // Rule 3 uses GrilleGraphique3 and any other rule uses GrilleGraphique1. TableDeJeu gets
        // the chosen grid and null for the other.
        if (partie.regle == 3) {
            grilleGraphique3 = new GrilleGraphique3(partie, affichageProfil, evenementsSouris);
            tableDeJeu = new TableDeJeu(partie, evenementsSouris, null, grilleGraphique3);
            // Set after both objects exist, since each refers to the other. Validation in the grid
            // calls into tableDeJeu.
            grilleGraphique3.tableDeJeu = tableDeJeu;
            grilleGraphique3.lireGrille(); // grille du joueur courant affichée dès l'ouverture
        } else {
            grilleGraphique1 = new GrilleGraphique1(partie, affichageProfil, evenementsSouris);
            tableDeJeu = new TableDeJeu(partie, evenementsSouris, grilleGraphique1, null);
            grilleGraphique1.tableDeJeu = tableDeJeu;
            grilleGraphique1.lireGrille(); // grille du joueur courant affichée dès l'ouverture
        }
        gestionInfos.setLayout(new BoxLayout(gestionInfos, BoxLayout.Y_AXIS));
        // fixe la position 
        gestionInfos.add(affichageProfil);
        if (partie.regle == 3) {
            gestionInfos.add(grilleGraphique3);
        }
        else {
            gestionInfos.add(grilleGraphique1);
        }

        afficherJeu.setLayout(new BorderLayout());
        afficherJeu.add(tableDeJeu, BorderLayout.CENTER);
        afficherJeu.add(gestionInfos, BorderLayout.BEFORE_LINE_BEGINS);
        afficherJeu.setBackground(bleu);
        afficherJeu.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }

    // Affiche les donées Grahiques du jeu ;fond; gestion;affiche de score des joueurs 
    private void configurerFenetre() {
        fenetre.addWindowListener(adaptateur);
        fenetre.setJMenuBar(new BarreMenu(this));
        fenetre.setContentPane(afficherJeu);
        fenetre.setLocation(100, 100);
        // pack sizes the window from the preferred sizes, such as the grid's 300 by 500, before it
        // is shown.
        fenetre.pack();
        fenetre.show();
    }

}
